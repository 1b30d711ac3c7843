// Stand-in for the GSYVideoPlayer library, written from the app's calls; keeps state, no real playback.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int DURATION = 15000, TICK = 500;
    private final ImageView start, back, fullscreen;
    private final TextView title;
    private View thumb;
    private String playTag = "";
    private int playPosition = -1, position;
    private boolean playing, paused, thumbPlay;
    private GSYVideoProgressListener progressListener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position += TICK;
            if (progressListener != null)
                progressListener.onProgress(Math.min(100, position * 100 / DURATION), 0, position, DURATION);
            if (position < DURATION) postDelayed(this, TICK);
            else {
                stop();
                onAutoCompletion();
            }
        }
    };

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // a video's dark surface, also under the words laid over the player
        setBackgroundColor(Color.BLACK);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        back = image(android.R.drawable.ic_menu_revert, Gravity.START | Gravity.TOP);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        start = image(android.R.drawable.ic_media_play, Gravity.CENTER);
        fullscreen = image(android.R.drawable.ic_menu_crop, Gravity.END | Gravity.BOTTOM);
        start.setOnClickListener(v -> toggle());
    }

    private ImageView image(int res, int gravity) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(res);
        addView(iv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return iv;
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> header, String title) {
        this.title.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        if (thumb != null) removeView(thumb);
        thumb = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> {
            if (thumbPlay) toggle();
        });
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setThumbPlay(boolean thumbPlay) {
        this.thumbPlay = thumbPlay;
    }

    public void setShowFullAnimation(boolean show) {
    }

    public void setReleaseWhenLossAudio(boolean release) {
    }

    public void setIsTouchWiget(boolean touch) {
    }

    public void setAutoFullWithSize(boolean auto) {
    }

    public void setNeedShowWifiTip(boolean show) {
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public TextView getTitleTextView() {
        return title;
    }

    public ImageView getBackButton() {
        return back;
    }

    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrent(this);
        removeCallbacks(tick);
        position = 0;
        playing = true;
        paused = false;
        show();
        postDelayed(tick, TICK);
    }

    public void startAfterPrepared() {
        if (!playing) startPlayLogic();
        else onVideoResume();
    }

    public boolean isInPlayingState() {
        return playing;
    }

    public void onVideoPause() {
        if (!playing || paused) return;
        paused = true;
        removeCallbacks(tick);
        show();
    }

    public void onVideoResume() {
        if (!playing || !paused) return;
        paused = false;
        show();
        postDelayed(tick, TICK);
    }

    public void release() {
        stop();
    }

    public void onAutoCompletion() {
    }

    private void stop() {
        removeCallbacks(tick);
        playing = paused = false;
        position = 0;
        GSYVideoManager.instance().clearCurrent(this);
        show();
    }

    private void toggle() {
        if (!playing) startPlayLogic();
        else if (paused) onVideoResume();
        else onVideoPause();
    }

    private void show() {
        start.setImageResource(playing && !paused ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (thumb != null) thumb.setVisibility(playing ? GONE : VISIBLE);
    }

    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (!(context instanceof Activity) || !(getParent() instanceof ViewGroup)) return;
        final ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        final ViewGroup parent = (ViewGroup) getParent();
        if (content == null || parent == content) return;
        final int index = parent.indexOfChild(this), backVisibility = back.getVisibility();
        final ViewGroup.LayoutParams lp = getLayoutParams();
        parent.removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        back.setVisibility(VISIBLE);
        back.setOnClickListener(v -> {
            content.removeView(this);
            parent.addView(this, index, lp);
            back.setVisibility(backVisibility);
        });
    }
}
