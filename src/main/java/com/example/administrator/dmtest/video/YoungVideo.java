/*
 * Video player whose thumbnail is a centre-cropped ImageView. Callers can load a cover picture
 * into it by URL and can register a listener that runs after the player's own end-of-playback
 * handling.
 */
package com.example.administrator.dmtest.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zgg.commonlibrary.glide.GlideHelper;

/**
 * Video player with a cover picture and a callback when playback reaches the end.
 */
public class YoungVideo extends StandardGSYVideoPlayer {
    private final ImageView mCoverImage;
    private OnPlayListener onPlayListener;

    public YoungVideo(Context context) {
        this(context, null);
    }

    public YoungVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cover view is created here and handed to the player as its thumb view, so
        // loadCoverImage and getmCoverImage act on the view the player shows before playback.
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(mCoverImage);
    }

    public void loadCoverImage(String url) {
        GlideHelper.loadImage(getContext(), mCoverImage, url);
    }

    public ImageView getmCoverImage() {
        return mCoverImage;
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (onPlayListener != null) onPlayListener.onAutoCompletion();
    }

    public interface OnPlayListener {
        void onAutoCompletion();
    }
}
