// Stand-in for MagicIndicator, written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/** A line under the selected title that slides (and blends colour) with the pager. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private List<PositionData> positions;
    private List<Integer> colors;
    private int mode, position;
    /**
     * lineHeight starts at 0 in this stub, so the line is flat until setLineHeight is called; the
     * library starts it at 3 dp.
     */
    private float offset, lineHeight, lineWidth, roundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * Mode 1 spans the title's content in this stub and any other mode centres a line of
     * lineWidth, whereas the library's mode 0 spans the whole title.
     */
    private float left(PositionData p) {
        return mode == 1 ? p.mContentLeft : (p.mLeft + p.mRight - lineWidth) / 2;
    }

    private float right(PositionData p) {
        return mode == 1 ? p.mContentRight : (p.mLeft + p.mRight + lineWidth) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions == null || positions.isEmpty()) return;
        int i = Math.min(position, positions.size() - 1), j = Math.min(position + 1, positions.size() - 1);
        PositionData a = positions.get(i), b = positions.get(j);
        rect.set(left(a) + (left(b) - left(a)) * offset, getHeight() - lineHeight,
                right(a) + (right(b) - right(a)) * offset, getHeight());
        paint.setColor((Integer) evaluator.evaluate(offset, colors.get(i % colors.size()), colors.get(j % colors.size())));
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }
}
