package com.example.administrator.dmtest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of overlapping round head images (the users who liked an item).
 */
public class FlowLayout extends LinearLayout {
    private final List<String> urls = new ArrayList<>();

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setUrls(List<String> list) {
        urls.clear();
        if (list != null) urls.addAll(list);
        show();
    }

    /** Adds one head in front (the current user after a like). */
    public void setOneUrls(String url) {
        urls.add(0, url);
        show();
    }

    /** Removes one head (the current user after an unlike). */
    public void cancels(String url) {
        urls.remove(url);
        show();
    }

    private void show() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < urls.size(); i++) {
            ImageView iv = new ImageView(getContext());
            LayoutParams lp = new LayoutParams((int) (24 * density), (int) (24 * density));
            if (i > 0) lp.leftMargin = (int) (-8 * density);
            addView(iv, lp);
            GlideHelper.loadCircleImage(getContext(), iv, urls.get(i));
        }
    }
}
