// Stand-in for the ImmersionBar library, written from the app's calls.
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Set<View> SHIFTED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private final Activity activity;
    private int statusColor = Color.TRANSPARENT;
    private Integer navColor;
    private boolean darkFont, darkNav;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(int color) {
        statusColor = color(color);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navColor = color(colorRes);
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean dark) {
        darkNav = dark;
        return this;
    }

    public ImmersionBar statusBarColorTransformEnable(boolean enable) {
        return this;
    }

    /**
     * Ignores the flag, unlike ImmersionBar, which when enabled resizes the layout so the soft
     * keyboard does not cover inputs; here the window's input mode stays as it is.
     */
    public ImmersionBar keyboardEnable(boolean enable) {
        return this;
    }

    public void init() {
        // Does nothing below API 21, unlike ImmersionBar, which still makes the status bar
        // translucent from API 19.
        if (activity == null || Build.VERSION.SDK_INT < 21) return;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        if (navColor != null) window.setNavigationBarColor(navColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (darkNav && Build.VERSION.SDK_INT >= 26) flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void setTitleBarMarginTop(Fragment fragment, View... views) {
        setTitleBarMarginTop(fragment.getActivity(), views);
    }

    public static void setTitleBarMarginTop(Activity activity, View... views) {
        if (activity == null) return;
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        for (View v : views) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (!(lp instanceof ViewGroup.MarginLayoutParams) || !SHIFTED.add(v)) continue;
            ((ViewGroup.MarginLayoutParams) lp).topMargin += height;
            v.setLayoutParams(lp);
        }
    }

    private int color(int value) {
        if (activity == null) return value;
        try {
            return ContextCompat.getColor(activity, value);
        } catch (Resources.NotFoundException e) {
            return value;
        }
    }
}
