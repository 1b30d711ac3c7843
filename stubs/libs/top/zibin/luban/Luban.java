// Stand-in for the Luban library, written from the app's calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Luban {
    private final List<String> paths = new ArrayList<>();
    private int ignoreKb;
    private String targetDir;
    private OnRenameListener renameListener;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    public Luban load(String path) {
        return load(Collections.singletonList(path));
    }

    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban setRenameListener(OnRenameListener listener) {
        renameListener = listener;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            for (String path : paths) {
                main.post(listener::onStart);
                try {
                    File out = compress(path);
                    main.post(() -> listener.onSuccess(out));
                } catch (Exception e) {
                    main.post(() -> listener.onError(e));
                }
            }
        }).start();
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        // Needs a filter in this stub, where a missing one makes this throw; the library
        // compresses when no filter is set.
        if (!predicate.apply(path) || source.length() <= ignoreKb * 1024L) return source;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1920) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("cannot decode " + path);
        int degrees = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        degrees = degrees == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : degrees == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : degrees == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees != 0) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        // Needs a target dir and a rename listener in this stub; the library falls back to a cache
        // folder and a generated file name.
        File dir = new File(targetDir);
        dir.mkdirs();
        File out = new File(dir, renameListener.rename(path));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        }
        bitmap.recycle();
        return out;
    }
}
