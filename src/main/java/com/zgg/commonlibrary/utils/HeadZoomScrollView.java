/*
 * ScrollView that stretches a header view when the user drags down while already at the top, then
 * animates it back over 300 ms on release. zoomHeight holds the header's resting height, taken
 * from its measured height on the first touch that has one. pulling and startY track the current
 * drag.
 */
package com.zgg.commonlibrary.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class HeadZoomScrollView extends ScrollView {
    private View zoomView;
    private int zoomHeight;
    private float startY;
    private boolean pulling;

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
        // Turns off the overscroll effect, since dragging at the top stretches the header instead.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null && zoomView.getLayoutParams() != null) {
            if (zoomHeight <= 0) zoomHeight = zoomView.getMeasuredHeight();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() > 0 || zoomHeight <= 0) break;
                    if (!pulling) {
                        pulling = true;
                        startY = ev.getY();
                    }
                    // Damps the drag, so 100 px of finger travel grows the header by 40 px.
                    int distance = (int) ((ev.getY() - startY) * 0.4f);
                    if (distance <= 0) {
                        // Moving up past the start point moves startY there, so the next downward
                        // drag stretches from that point.
                        startY = ev.getY();
                        break;
                    }
                    setZoomHeight(zoomHeight + distance);
                    // Consuming the move keeps the ScrollView from scrolling while the header
                    // grows.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pulling = false;
                    if (zoomHeight > 0 && zoomView.getLayoutParams().height > zoomHeight) {
                        ValueAnimator animator = ValueAnimator.ofInt(zoomView.getLayoutParams().height, zoomHeight);
                        animator.setDuration(300);
                        animator.addUpdateListener(a -> setZoomHeight((int) a.getAnimatedValue()));
                        animator.start();
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        params.height = height;
        zoomView.setLayoutParams(params);
    }
}
