// Stand-in for the BubbleView library, written from the app's calls.
package com.cpiz.android.bubbleview;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {
    private final BubbleStyle bubble;
    private boolean cancelOnTouch;

    public BubblePopupWindow(View contentView, BubbleStyle bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bubble = bubbleView;
        setBackgroundDrawable(new ColorDrawable(0));
        contentView.setOnClickListener(v -> {
            if (cancelOnTouch) dismiss();
        });
    }

    public void setCancelOnTouch(boolean cancel) {
        cancelOnTouch = cancel;
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
        setFocusable(cancel);
    }

    /**
     * Any direction other than Up places the bubble above the anchor, unlike the library, which
     * also places it to the sides; x is kept within the screen width, y is not clamped.
     */
    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction, int margin) {
        bubble.setArrowDirection(direction);
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int screen = anchor.getResources().getDisplayMetrics().widthPixels;
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int center = loc[0] + anchor.getWidth() / 2;
        int x = Math.max(0, Math.min(screen - w, center - w / 2));
        int y = direction == BubbleStyle.ArrowDirection.Up ? loc[1] + anchor.getHeight() + margin : loc[1] - h - margin;
        bubble.setArrowPosX(center - x);
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
