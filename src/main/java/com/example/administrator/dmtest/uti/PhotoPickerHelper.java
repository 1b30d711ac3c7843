/*
 * Gives two entry points. startPicker launches PickerActivity, which opens the system image
 * chooser, copies each chosen image into the app's cache directory, and returns the paths of those
 * copies. startPreview shows a list of paths in a full-screen dialog pager. The picker's reply
 * reaches the caller's onActivityResult under the requestCode it passed, with the paths in the
 * "select_result" list whenever at least one copy succeeded. PickerActivity takes its limit and
 * its multi-select flag from the "max" and "multi" extras set in startPicker.
 */
package com.example.administrator.dmtest.uti;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.zgg.commonlibrary.glide.GlideHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Image picker (results as file paths in the "select_result" extra) and full-screen preview.
 */
public class PhotoPickerHelper {
    public static void startPicker(Activity activity, int requestCode, ArrayList<String> selected,
                                   int maxCount, boolean multi, boolean showCamera) {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra("max", maxCount);
        intent.putExtra("multi", multi);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startPreview(Activity activity, String path) {
        // Single-image preview: wraps the path in a one-element list and opens it at position 0.
        startPreview(activity, 0, new ArrayList<>(Collections.singletonList(path)), 0, false);
    }

    public static void startPreview(Activity activity, int requestCode, ArrayList<String> paths,
                                    int position, boolean showDelete) {
        // A full-screen dialog with no title bar, whose whole content is the pager.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                // Each page is a new ImageView loaded without center crop, so the whole image
                // shows, and tapping it closes the dialog.
                ImageView image = new ImageView(activity);
                GlideHelper.loadImageNoCenterCrop(activity, image, paths.get(i));
                image.setOnClickListener(v -> dialog.dismiss());
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                // Removes the view the pager no longer keeps, matching the addView in
                // instantiateItem. isViewFromObject works because each page's key is the view
                // itself.
                container.removeView((View) object);
            }
        });
        // Comes after setAdapter because the pager ignores a current item while it has no adapter.
        // An out-of-range position is clamped to the first or last page.
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }

    /** Runs the system image picker and hands the picks back as files in the cache dir. */
    public static class PickerActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // On re-creation the chooser has already been launched and its result will still
            // arrive here, so it is not started a second time.
            if (savedInstanceState != null) return;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            // EXTRA_ALLOW_MULTIPLE follows the caller's "multi" flag. A chooser that ignores it
            // returns a single image.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra("multi", false));
            // If nothing handles GET_CONTENT for images, this falls back to ACTION_PICK on the
            // media store. If that also has no handler, the activity finishes without setting a
            // result, and the caller sees RESULT_CANCELED.
            if (intent.resolveActivity(getPackageManager()) == null) {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
            }
            if (intent.resolveActivity(getPackageManager()) == null) {
                finish();
            } else {
                startActivityForResult(intent, 1);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK && data != null) {
                List<Uri> uris = new ArrayList<>();
                // Multiple picks arrive as ClipData, while a single pick may come only through
                // getData(), so both are read.
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                // A max below 1 is raised to 1. Example: with max 3 and five images picked,
                // copying stops once three paths are kept, and a failed copy does not count, so
                // the next image takes its place.
                int max = Math.max(1, getIntent().getIntExtra("max", 1));
                ArrayList<String> paths = new ArrayList<>();
                for (Uri uri : uris) {
                    if (paths.size() >= max) break;
                    String path = copy(uri, paths.size());
                    if (path != null) paths.add(path);
                }
                // With no successful copies no result is set, and the caller gets RESULT_CANCELED.
                if (!paths.isEmpty()) setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
            }
            // Finishes in every case, handing control back to the caller.
            finish();
        }

        private String copy(Uri uri, int index) {
            // The extension comes from the content's MIME type, so image/png gives png. An unknown
            // type falls back to jpg.
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            // The index within this pick keeps names apart for images copied in the same
            // millisecond.
            File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
            // Both streams close on exit. Any failure, such as an unreadable URI or a write error,
            // drops this image by returning null.
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) return null;
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read reports no more bytes.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
