/*
 * Shows a short toast through the application context of AppManager's current activity, and does
 * nothing when no activity is current.
 */
package com.zgg.commonlibrary.utils;

import android.app.Activity;
import android.widget.Toast;

import com.zgg.commonlibrary.base.AppManager;

public class ToastTools {
    public static void showShort(String msg) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null) Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
