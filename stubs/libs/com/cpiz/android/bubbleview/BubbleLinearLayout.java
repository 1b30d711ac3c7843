// Stand-in for the BubbleView library, written from the app's calls.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BubbleLinearLayout extends LinearLayout implements BubbleStyle {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float arrow = 8 * getResources().getDisplayMetrics().density;
    private final int padTop = getPaddingTop(), padBottom = getPaddingBottom();
    private ArrowDirection direction = ArrowDirection.Up;
    private float arrowX = -1;

    /**
     * The library's bubble attributes in attrs are ignored: the fill is always white, with a fixed
     * 8dp arrow and corner radius.
     */
    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(arrow / 2, 0, 0, 0x33000000);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setArrowDirection(direction);
    }

    @Override
    public void setArrowDirection(ArrowDirection direction) {
        this.direction = direction;
        // Only Up is told apart, and any other direction puts the arrow on the bottom edge,
        // whereas the library also draws arrows on the sides.
        boolean up = direction == ArrowDirection.Up;
        setPadding(getPaddingLeft(), padTop + (up ? (int) arrow : 0), getPaddingRight(), padBottom + (up ? 0 : (int) arrow));
        invalidate();
    }

    @Override
    public void setArrowPosX(float x) {
        arrowX = x;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = arrow;
        boolean up = direction == ArrowDirection.Up;
        float x = Math.max(2 * r, Math.min(w - 2 * r, arrowX < 0 ? w / 2 : arrowX));
        Path path = new Path();
        path.addRoundRect(new RectF(r / 2, up ? arrow : r / 2, w - r / 2, up ? h - r / 2 : h - arrow), r, r, Path.Direction.CW);
        Path tip = new Path();
        tip.moveTo(x - arrow, up ? arrow + 1 : h - arrow - 1);
        tip.lineTo(x, up ? 0 : h);
        tip.lineTo(x + arrow, up ? arrow + 1 : h - arrow - 1);
        tip.close();
        path.op(tip, Path.Op.UNION);
        canvas.drawPath(path, paint);
    }
}
