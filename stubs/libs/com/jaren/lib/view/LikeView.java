// Stand-in for the LikeView library, written from the app's calls.
package com.jaren.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class LikeView extends View implements Checkable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean checked;

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        heart.reset();
        float s = Math.min(w, h) / 36f;
        for (int i = 0; i <= 60; i++) {
            double t = Math.PI * 2 * i / 60;
            float x = (float) (16 * Math.pow(Math.sin(t), 3));
            float y = (float) (13 * Math.cos(t) - 5 * Math.cos(2 * t) - 2 * Math.cos(3 * t) - Math.cos(4 * t));
            if (i == 0) heart.moveTo(w / 2f + x * s, h / 2f - y * s - 2.5f * s);
            else heart.lineTo(w / 2f + x * s, h / 2f - y * s - 2.5f * s);
        }
        heart.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(checked ? Color.parseColor("#FF4D4F") : Color.GRAY);
        canvas.drawPath(heart, paint);
    }

    public void setCheckedWithoutAnimator(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        boolean was = this.checked;
        setCheckedWithoutAnimator(checked);
        if (checked && !was) {
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(250).start();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
