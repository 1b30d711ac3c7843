/*
 * Shows or hides the soft keyboard through InputMethodManager. Opening focuses the field and asks
 * for the keyboard 200 ms later. Closing uses the window token of the focused view, or of the
 * decor view when nothing has focus.
 */
package com.zgg.commonlibrary.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {
    public static void openKeyboard(final Context context, final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The delay lets the focus request settle before showSoftInput, which acts on the focused
        // field.
        editText.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }, 200);
    }

    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        hide(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static void closeKeyboard(Dialog dialog) {
        // Without a window there is no token to hide with, so the call does nothing.
        if (dialog.getWindow() == null) return;
        View view = dialog.getCurrentFocus();
        hide(dialog.getContext(), view != null ? view : dialog.getWindow().getDecorView());
    }

    private static void hide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
