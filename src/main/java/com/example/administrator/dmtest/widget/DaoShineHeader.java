/*
 * Refresh header made of the app icon and a status text. onStartAnimator sets the text and spins
 * the icon without end, and onFinish stops the spin and shows a success or failure text. The text
 * stays empty until the first refresh starts.
 */
package com.example.administrator.dmtest.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pull-to-refresh header: the app icon turns while refreshing, then "刷新完成" shows briefly.
 */
public class DaoShineHeader extends LinearLayout implements RefreshHeader {
    private final ImageView icon;
    private final TextView text;

    public DaoShineHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        icon = new ImageView(context);
        icon.setImageResource(R.mipmap.ic_app_main);
        // The icon is a square twice the 12 dp padding, i.e. 24 dp.
        addView(icon, new LayoutParams(pad * 2, pad * 2));
        text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        addView(text);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        text.setText("正在刷新...");
        // One full turn about the icon's own centre every 800 ms, repeated without end at a
        // constant speed.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        icon.startAnimation(rotate);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        icon.clearAnimation();
        text.setText(success ? "刷新完成" : "刷新失败");
        // SmartRefreshLayout reads this return value as the milliseconds to keep the header open,
        // so the result text stays visible for half a second.
        return 500;
    }
}
