/*
 * Custom view that lays text out in columns: characters run top to bottom, and a new column starts
 * to the left once the rows that fit the height are used up. onMeasure works out the row count
 * from the available height and stores it in rows. onDraw uses rows to place each character, so
 * drawing follows the last measure.
 */
package com.example.administrator.dmtest.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical text: characters top to bottom, columns right to left.
 */
public class TextViewVertical extends View {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int rows = 1;

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        paint.setTextSize(a.getDimension(0, 20 * getResources().getDisplayMetrics().scaledDensity));
        paint.setColor(a.getColor(1, Color.BLACK));
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        // Newlines are stripped and null becomes empty; the size depends on the text, so layout is
        // requested as well as a redraw.
        this.text = text == null ? "" : text.replace("\n", "");
        requestLayout();
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    private float charHeight() {
        return paint.getFontSpacing();
    }

    private float columnWidth() {
        return paint.getTextSize() * 1.3f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int len = Math.max(1, text.length());
        int padV = getPaddingTop() + getPaddingBottom();
        rows = len;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Rows are as many characters as fit the height, at least 1 and at most the text
            // length; an unspecified height puts every character in one column.
            rows = Math.max(1, Math.min(len, (int) ((MeasureSpec.getSize(heightMeasureSpec) - padV) / charHeight())));
        }
        // Rounds up; e.g. 10 characters with 40 px rows in 200 px give 5 rows and 2 columns.
        int columns = (len + rows - 1) / rows;
        int w = (int) Math.ceil(columns * columnWidth()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(rows * charHeight()) + padV;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float colW = columnWidth(), charH = charHeight();
        float right = getWidth() - getPaddingRight();
        for (int i = 0; i < text.length(); i++) {
            // E.g. with 5 rows, character 7 sits in column 1 (second from the right) and row 2.
            // The baseline is the row top minus ascent, which is negative.
            int col = i / rows, row = i % rows;
            float x = right - colW * col - colW / 2;
            float y = getPaddingTop() + charH * row - paint.ascent();
            canvas.drawText(text, i, i + 1, x, y, paint);
        }
    }
}
