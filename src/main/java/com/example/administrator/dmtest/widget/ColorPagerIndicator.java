/*
 * Line pager indicator with fixed dp dimensions and two colours taken from the start and end
 * colour resources.
 */
package com.example.administrator.dmtest.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.example.administrator.dmtest.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Rounded line indicator in the app's gradient colours.
 */
public class ColorPagerIndicator extends LinePagerIndicator {
    public ColorPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Each size is a dp value multiplied by density: 3 dp tall, 20 dp wide, with corners of 2
        // dp radius.
        setLineHeight(3 * density);
        setLineWidth(20 * density);
        setRoundRadius(2 * density);
        setColors(ContextCompat.getColor(context, R.color.start), ContextCompat.getColor(context, R.color.end));
    }
}
