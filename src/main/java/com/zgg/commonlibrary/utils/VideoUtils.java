/*
 * Grabs one video frame on a background thread and shows it in an ImageView. The view's tag drops
 * the result if the view has since been bound to another URL.
 */
package com.zgg.commonlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import java.util.HashMap;

public class VideoUtils {
    public static void loadVideoScreenshot(Context context, final String url, final ImageView imageView, final long frameTimeMicros) {
        if (url == null || url.isEmpty()) return;
        // The tag records which URL this view now waits for; a later call with another URL
        // overwrites it, so the stale frame is skipped.
        imageView.setTag(url);
        new Thread(() -> {
            Bitmap frame = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // Sources starting with http go through the header-map overload; anything else is
                // treated as a local path.
                if (url.startsWith("http")) retriever.setDataSource(url, new HashMap<>());
                else retriever.setDataSource(url);
                frame = retriever.getFrameAtTime(frameTimeMicros, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            final Bitmap bitmap = frame;
            // The view is touched only on its UI thread, hence the post; a failed grab leaves the
            // current image as it was.
            if (bitmap != null) imageView.post(() -> {
                if (url.equals(imageView.getTag())) imageView.setImageBitmap(bitmap);
            });
        }).start();
    }
}
