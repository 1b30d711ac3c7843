/*
 * Horizontal settings row with a black label taken from android:text and a gray value text set by
 * setContent. The value fills the remaining width and is aligned to the end.
 */
package com.example.administrator.dmtest.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.dmtest.R;

/**
 * Settings row: the label from android:text on the left, a value set by setContent on the right.
 */
public class ItemView extends LinearLayout {
    private final TextView content;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 12 dp of horizontal padding, converted to pixels with the screen density.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        // Index 0 of the result is android:text, the only attribute requested.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView label = new TextView(context);
        label.setText(a.getText(0));
        label.setTextColor(ContextCompat.getColor(context, R.color.black));
        a.recycle();
        addView(label);
        content = new TextView(context);
        content.setGravity(Gravity.END);
        content.setTextColor(ContextCompat.getColor(context, R.color.gray1));
        // Width 0 with weight 1 lets the value take the width left after the label.
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setContent(String text) {
        content.setText(text);
    }
}
