// Stand-in for the BadgeView library, written from the app's calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private int number, color = Color.RED, gravity = Gravity.END | Gravity.TOP;
    private float offsetX = dp, offsetY = dp;
    private final Drawable badge = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas, getBounds());
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Draws the badge in the target's overlay in this stub and leaves the target in its parent;
     * the library moves the target into its own container view.
     */
    public Badge bindTarget(View target) {
        badge.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.getOverlay().add(badge);
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> badge.setBounds(0, 0, r - l, b - t));
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        badge.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        this.color = color;
        badge.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        badge.invalidateSelf();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? offsetX * dp : offsetX;
        this.offsetY = isDpValue ? offsetY * dp : offsetY;
        badge.invalidateSelf();
        return this;
    }

    private void drawBadge(Canvas canvas, Rect box) {
        if (number == 0) return;
        String text = number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
        float h = number < 0 ? 8 * dp : 16 * dp;
        float w = Math.max(h, paint.measureText(text) + 8 * dp);
        int g = Gravity.getAbsoluteGravity(gravity, LAYOUT_DIRECTION_LTR);
        int hg = g & Gravity.HORIZONTAL_GRAVITY_MASK, vg = g & Gravity.VERTICAL_GRAVITY_MASK;
        float cx = hg == Gravity.LEFT ? offsetX + w / 2 : hg == Gravity.RIGHT ? box.width() - offsetX - w / 2 : box.exactCenterX();
        float cy = vg == Gravity.TOP ? offsetY + h / 2 : vg == Gravity.BOTTOM ? box.height() - offsetY - h / 2 : box.exactCenterY();
        paint.setColor(color);
        canvas.drawRoundRect(new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2), h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
