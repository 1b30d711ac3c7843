/*
 * Text view that paints its glyphs with a horizontal linear gradient across its width. By default
 * the gradient runs from the start colour to the end colour, and setting another colour array
 * redraws the text with it.
 */
package com.example.administrator.dmtest.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.example.administrator.dmtest.R;

/**
 * TextView whose text is painted with a left-to-right colour gradient (app colours by default).
 */
public class GradientTextView extends AppCompatTextView {
    private int[] mColorList;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColorList = new int[]{ContextCompat.getColor(context, R.color.start), ContextCompat.getColor(context, R.color.end)};
    }

    public void setmColorList(int[] colorList) {
        mColorList = colorList;
        invalidate();
    }

    public void setRedColor() {
        int red = ContextCompat.getColor(getContext(), R.color.red);
        // Two equal stops give solid red, because LinearGradient needs at least two colours.
        setmColorList(new int[]{red, red});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader is rebuilt on every draw to match the current width; Math.max keeps the
        // gradient at least 1 px long while the width is still 0.
        getPaint().setShader(new LinearGradient(0, 0, Math.max(1, getWidth()), 0, mColorList, null, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
    }
}
