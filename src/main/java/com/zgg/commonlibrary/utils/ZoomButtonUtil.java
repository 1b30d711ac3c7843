/*
 * Gives a view a press effect: it shrinks to 85% over 100 ms on touch down and returns to full
 * size on up or cancel.
 */
package com.zgg.commonlibrary.utils;

import android.view.MotionEvent;
import android.view.View;

public class ZoomButtonUtil {
    public static void setClickZoomEffect(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.85f).scaleY(0.85f).setDuration(100).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                    break;
            }
            // Not consuming the event lets the view's own touch and click handling still run.
            return false;
        });
    }
}
