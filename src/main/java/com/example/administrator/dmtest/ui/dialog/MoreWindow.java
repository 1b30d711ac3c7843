/*
 * Full-width popup with the publish buttons, shown at the bottom of the screen. init must run
 * before showMoreWindow, because it inflates window_more, binds it with ButterKnife and sets the
 * size and dismiss behaviour. showMoreWindow converts a dp offset to pixels and places the window
 * that far above the bottom. onClick starts AddStyleActivity or WriteArticleActivity for the
 * matching button and then closes the popup. destroy closes the popup and releases the binding
 * once.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.ui.activity.AddStyleActivity;
import com.example.administrator.dmtest.ui.activity.WriteArticleActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Publish menu over the bottom of the screen: daily, white card, mood, style and article.
 */
public class MoreWindow extends PopupWindow {
    /**
     * The activity serves as context for inflating the layout, reading screen density and starting
     * activities.
     */
    private Activity mActivity;
    private Unbinder unbinder;

    public MoreWindow(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public void init() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.window_more, null);
        setContentView(view);
        // The Unbinder is kept so destroy can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Outside touch together with a background drawable, here fully transparent, lets a tap
        // outside close the popup.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Shows the menu bottom (dp) above the bottom of the anchor's window.
     */
    public void showMoreWindow(View anchor, int bottom) {
        // Example: bottom 50 on a screen with density 3.0 gives a y offset of 150 px; the cast
        // drops any fraction.
        showAtLocation(anchor, Gravity.BOTTOM, 0, (int) (bottom * mActivity.getResources().getDisplayMetrics().density));
    }

    public void destroy() {
        dismiss();
        // The null check means a second destroy call, or one made before init, only dismisses.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fb_style:
                mActivity.startActivity(new Intent(mActivity, AddStyleActivity.class));
                break;
            case R.id.fb_article:
                mActivity.startActivity(new Intent(mActivity, WriteArticleActivity.class));
                break;
        }
        // Runs for every id that reaches onClick, including ids with no case, so any handled click
        // closes the menu.
        dismiss();
    }
}
