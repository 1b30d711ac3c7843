// Stand-in for the MarqueeView library, written from the app's calls.
package com.sunsky.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener listener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(500);
        return a;
    }

    public void setViews(List<View> views) {
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            View view = views.get(i);
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            view.setOnClickListener(v -> listener.onItemClick(position, v));
            addView(view);
        }
    }

    /** Moves on only when there are two rows or more: with fewer there is nothing to scroll. */
    @Override
    public void showNext() {
        if (getChildCount() > 1) super.showNext();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
