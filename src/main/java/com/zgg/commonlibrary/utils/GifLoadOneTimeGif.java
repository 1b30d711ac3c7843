/*
 * Plays a GIF resource for a set number of loops in an ImageView and reports through GifListener.
 * The listener fires when the animation ends after those loops, or straight away if loading fails,
 * so callers get a signal in either case. Both callbacks return false, so Glide still shows the
 * result in the target itself.
 */
package com.zgg.commonlibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.Animatable2Compat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GifLoadOneTimeGif {
    public static void loadOneTimeGif(Context context, int gifRes, ImageView imageView, final int loopCount, final GifListener listener) {
        Glide.with(context).asGif().load(gifRes).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                if (listener != null) listener.gifPlayComplete();
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // Setting the loop count before display makes the drawable stop after loopCount
                // loops, which is what lets onAnimationEnd fire.
                resource.setLoopCount(loopCount);
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        if (listener != null) listener.gifPlayComplete();
                    }
                });
                return false;
            }
        }).into(imageView);
    }

    public interface GifListener {
        void gifPlayComplete();
    }
}
