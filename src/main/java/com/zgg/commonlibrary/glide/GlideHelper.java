/*
 * Static wrappers that start a Glide load into an ImageView with a chosen transform: center crop,
 * none, circle crop, or center crop followed by BlurTransformation. The brightness variants set a
 * color filter on the view itself before loading. Nothing here ever clears that filter, so a later
 * plain load into the same view still shows it.
 */
package com.zgg.commonlibrary.glide;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public class GlideHelper {
    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    public static void loadImageNoCenterCrop(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.noTransformation()).into(imageView);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadResImage(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    public static void loadResCircleImage(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadColorFilterImage(Context context, ImageView imageView, String url, float brightness) {
        imageView.setColorFilter(brightnessFilter(brightness));
        loadImage(context, imageView, url);
    }

    public static void loadColorCircleFilterImage(Context context, ImageView imageView, String url) {
        imageView.setColorFilter(brightnessFilter(-0.2f));
        loadCircleImage(context, imageView, url);
    }

    public static void loadBlurry(Context context, ImageView imageView, String url) {
        // transforms runs CenterCrop first, so the blur works on the already cropped bitmap.
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new BlurTransformation())).into(imageView);
    }

    public static void loadGif(Context context, ImageView imageView, int resId) {
        // Loads with no request options, leaving Glide's defaults.
        Glide.with(context).load(resId).into(imageView);
    }

    private static ColorMatrixColorFilter brightnessFilter(float brightness) {
        // brightness is a fraction of full scale added to each color channel. For example, -0.2
        // gives an offset of -51, which lowers red, green and blue by 51 and leaves alpha
        // unchanged.
        float offset = brightness * 255;
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0}));
    }
}
