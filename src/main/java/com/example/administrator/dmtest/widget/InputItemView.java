/*
 * Horizontal settings row with a black label read from android:text and a borderless single-line
 * input whose hint comes from android:hint. The input fills the rest of the row with its text at
 * the end, and getContent and setContent read and write it.
 */
package com.example.administrator.dmtest.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.dmtest.R;

/**
 * Editable settings row: label from android:text, an input with android:hint on the right.
 */
public class InputItemView extends LinearLayout {
    private final EditText input;

    public InputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        // Values come back in the order of this array, so index 0 is text and index 1 is hint; the
        // array is recycled only after both have been read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        TextView label = new TextView(context);
        label.setText(a.getText(0));
        label.setTextColor(ContextCompat.getColor(context, R.color.black));
        addView(label);
        input = new EditText(context);
        input.setHint(a.getText(1));
        a.recycle();
        input.setBackground(null);
        input.setSingleLine();
        input.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // setTextSize without a unit is in sp.
        input.setTextSize(14);
        // Width 0 with weight 1 lets the input take whatever width the label leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public String getContent() {
        return input.getText().toString();
    }

    public void setContent(String text) {
        input.setText(text);
    }
}
