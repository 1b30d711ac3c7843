/*
 * Stepper row of minus, count and plus texts that keeps a quantity between 1 and max. Both buttons
 * go through change, which ignores out-of-range and unchanged values and reports every accepted
 * value to the listener.
 */
package com.example.administrator.dmtest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper "－ n ＋" from 1 to the max (the stock); every change goes to the listener.
 */
public class VolumeView extends LinearLayout {
    private final TextView count;
    private int volume = 1;
    private int max = Integer.MAX_VALUE;
    private OnVolumeChangeListener listener;

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = button("－");
        // Views are added in creation order, so the count sits between minus and plus; it starts
        // at 1.
        count = button(String.valueOf(volume));
        TextView plus = button("＋");
        minus.setOnClickListener(v -> change(volume - 1));
        plus.setOnClickListener(v -> change(volume + 1));
    }

    private TextView button(String s) {
        TextView tv = new TextView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setGravity(Gravity.CENTER);
        tv.setText(s);
        addView(tv);
        return tv;
    }

    public void setMax(int max) {
        // Max never drops below 1, and a current value above it is lowered; e.g. volume 5 and
        // setMax(3) move the value to 3 and notify the listener.
        this.max = Math.max(1, max);
        if (volume > this.max) change(this.max);
    }

    private void change(int value) {
        if (value < 1 || value > max || value == volume) return;
        volume = value;
        count.setText(String.valueOf(volume));
        if (listener != null) listener.onVolumeChange(this, volume);
    }

    public void setOnVolumeChangeListener(OnVolumeChangeListener listener) {
        this.listener = listener;
    }

    public interface OnVolumeChangeListener {
        void onVolumeChange(View view, int volume);
    }
}
