/*
 * View pager whose page transformer shifts the first child of each page, when that child is an
 * ImageView, against the swipe so it moves at half the page speed.
 */
package com.example.administrator.dmtest.widget.parallaxviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * ViewPager whose pages' first-child ImageView moves at half speed while swiping.
 */
public class ParallaxViewPager extends ViewPager {
    public ParallaxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, (page, position) -> {
            View first = page instanceof ViewGroup ? ((ViewGroup) page).getChildAt(0) : null;
            if (first instanceof ImageView && Math.abs(position) <= 1) {
                // E.g. width 1080 at position 0.5 gives -270 px; pages more than one page away are
                // left as they are.
                first.setTranslationX(-position * page.getWidth() / 2);
            }
        });
    }
}
