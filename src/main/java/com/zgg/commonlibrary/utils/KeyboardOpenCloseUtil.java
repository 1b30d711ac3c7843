/*
 * Detects the soft keyboard from layout changes. After each global layout it compares the decor
 * view's height with the bottom of the visible frame, and a gap over a quarter of the height
 * counts as an open keyboard.
 */
package com.zgg.commonlibrary.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class KeyboardOpenCloseUtil {
    private KeyboardChangeListener listener;
    private boolean shown;

    public KeyboardOpenCloseUtil(Activity activity) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            int height = root.getHeight() - rect.bottom;
            boolean show = height > root.getHeight() / 4;
            // Reports only changes, and only once a listener is set; the state is not updated
            // while the listener is null.
            if (listener == null || show == shown) return;
            shown = show;
            if (show) listener.onKeyboardShow(height);
            else listener.onKeyboardHide();
        });
    }

    public void setOnKeyboardChangeListener(KeyboardChangeListener listener) {
        this.listener = listener;
    }

    public interface KeyboardChangeListener {
        void onKeyboardShow(int height);

        void onKeyboardHide();
    }
}
