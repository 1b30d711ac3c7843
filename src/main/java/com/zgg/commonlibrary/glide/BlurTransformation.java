/*
 * Glide bitmap transformation that blurs cheaply. It draws the source at a quarter of its size,
 * then runs a box blur over the small bitmap twice in each direction, which gives a smoother
 * result than one pass. The fixed ID alone drives equals, hashCode and the disk cache key, so
 * every instance is the same transformation to Glide's caches, and a changed RADIUS or SAMPLING
 * keeps the old key.
 */
package com.zgg.commonlibrary.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.zgg.commonlibrary.glide.BlurTransformation.1";
    private static final int RADIUS = 10;
    private static final int SAMPLING = 4;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 400x300 source gives a 100x75 bitmap, and Math.max keeps each side at least 1
        // for sources smaller than SAMPLING.
        int w = Math.max(1, toTransform.getWidth() / SAMPLING), h = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap bitmap = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/SAMPLING makes drawBitmap shrink the whole source into the small
        // bitmap, and the filter flag smooths the downscale.
        canvas.scale(1f / SAMPLING, 1f / SAMPLING);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < 2; i++) {
            blur(pixels, w, h, true);
            blur(pixels, w, h, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blur(int[] pixels, int w, int h, boolean horizontal) {
        int[] out = new int[pixels.length];
        // On a 100x75 bitmap, a horizontal pass walks 75 rows of 100 pixels with step 1, and a
        // vertical pass walks 100 columns of 75 pixels with step w; each window holds 21 pixels.
        int len = horizontal ? w : h, lines = horizontal ? h : w, step = horizontal ? 1 : w, n = 2 * RADIUS + 1;
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * w : line;
            int[] sum = new int[4];
            // Seeds the running sum with the window centred on index 0, and clamp repeats the edge
            // pixel for positions outside the line.
            for (int i = -RADIUS; i <= RADIUS; i++) add(sum, pixels[base + clamp(i, len) * step], 1);
            for (int i = 0; i < len; i++) {
                // Writes each channel's window average into a separate array, so reads still see
                // unblurred pixels. The window then slides one step by subtracting its oldest
                // pixel and adding the next one.
                out[base + i * step] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | sum[3] / n;
                add(sum, pixels[base + clamp(i - RADIUS, len) * step], -1);
                add(sum, pixels[base + clamp(i + RADIUS + 1, len) * step], 1);
            }
        }
        System.arraycopy(out, 0, pixels, 0, out.length);
    }

    private static void add(int[] sum, int p, int sign) {
        // The unsigned shift makes an opaque alpha count as 255 instead of going negative.
        sum[0] += sign * (p >>> 24);
        sum[1] += sign * ((p >> 16) & 0xFF);
        sum[2] += sign * ((p >> 8) & 0xFF);
        sum[3] += sign * (p & 0xFF);
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
