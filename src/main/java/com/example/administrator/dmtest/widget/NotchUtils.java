/*
 * Returns the top inset in pixels. This is the system status bar height, raised on API 28 and up
 * to the display cut-out's safe top inset when that is larger; e.g. 72 and 96 give 96.
 */
package com.example.administrator.dmtest.widget;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Top inset for content under the status bar: the status bar or a taller display cut-out.
 */
public class NotchUtils {

    public static int getNotchHeight(Activity activity) {
        int height = 0;
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            height = activity.getResources().getDimensionPixelSize(id);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            // Root insets are only available while the decor view is attached; when they are null,
            // only the status bar height counts.
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                height = Math.max(height, cutout.getSafeInsetTop());
            }
        }
        return height;
    }
}
