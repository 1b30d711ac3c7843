// Stand-in for the ParallaxScrollImageView module, written from the app's calls.
package martinbzdqsm.com.parallaxscrollimageview_master;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ParallaxImageView extends ImageView {
    private static final float ZOOM = 1.2f;
    private float offset;

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setParallaxOffset(float offset) {
        this.offset = Math.max(-1f, Math.min(1f, offset));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.scale(ZOOM, ZOOM, getWidth() / 2f, getHeight() / 2f);
        canvas.translate(0, -offset * getHeight() * (ZOOM - 1) / 2 / ZOOM);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
