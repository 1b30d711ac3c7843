/*
 * Horizontal strip of ten fixed colours. A touch or drag picks the cell under the finger, draws
 * that cell full height while the others are inset, and reports its colour to the listener. Start
 * and stop callbacks bracket each gesture, and a colour is reported only when the picked cell
 * changes.
 */
package com.example.richlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    private static final int[] COLORS = {Color.BLACK, 0xFF757575, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835,
            0xFF43A047, 0xFF00ACC1, 0xFF1E88E5, 0xFF8E24AA, 0xFFD81B60};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means nothing has been picked yet, so the first touch always reports a colour.
     */
    private int selected = -1;
    private OnColorPickerChangeListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cell = (int) (32 * getResources().getDisplayMetrics().density);
        // Asks for one 32 dp square cell per colour, all in a single row.
        setMeasuredDimension(resolveSize(cell * COLORS.length, widthMeasureSpec), resolveSize(cell, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLORS.length;
        float top = getPaddingTop(), bottom = getHeight() - getPaddingBottom();
        // Unpicked cells lose a sixth of the height at top and at bottom; e.g. a strip 96 px tall
        // draws them 64 px tall.
        float inset = (bottom - top) / 6;
        for (int i = 0; i < COLORS.length; i++) {
            float left = getPaddingLeft() + i * w;
            paint.setColor(COLORS[i]);
            paint.setStyle(Paint.Style.FILL);
            if (i == selected) {
                canvas.drawRect(left, top, left + w, bottom, paint);
            } else {
                canvas.drawRect(left, top + inset, left + w, bottom - inset, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) return false;
        // Maps x to a cell index and clamps it, so touches beyond the ends pick the first or last
        // colour; e.g. width 320 and x 95 give 95 * 10 / 320 = 2.
        int index = (int) ((event.getX() - getPaddingLeft()) * COLORS.length / width);
        index = Math.max(0, Math.min(COLORS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents from taking over the gesture while the finger drags along the
                // strip.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                select(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                select(index);
                return true;
            case MotionEvent.ACTION_UP:
                // Falls through into ACTION_CANCEL, so the stop callback fires for both up and
                // cancel; only up picks a final cell.
                select(index);
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int index) {
        if (index == selected) return;
        selected = index;
        invalidate();
        if (listener != null) listener.onColorChanged(this, COLORS[index]);
    }

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }
}
