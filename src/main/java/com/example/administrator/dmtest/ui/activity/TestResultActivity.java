/*
 * Shows a test result screen. A loading GIF plays first, and its completion callback calls
 * initView, which reveals the result layout and picks one of five result images from the integer
 * extra "item". initData, an override of the BaseActivity hook, fills the user's nickname and
 * round avatar from DataUtil. The save button decodes a bundled image, asks for image permissions
 * at runtime, and on grant writes it as a JPEG into external storage and registers it with the
 * system gallery. The decoded bitmap is kept in a field so onDestroy can recycle it.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PermissionConstant;
import com.yanzhenjie.permission.AndPermission;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.GifLoadOneTimeGif;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 测评结果
 *
 */
public class TestResultActivity extends BaseActivity {

    ImageView gifView;
    ImageView result;
    RelativeLayout result_layout;
    ImageView iv_icon;
    TextView tv_name;


    /**
     * Score read from the intent extra "item" in initView; it stays 0 if the extra is absent.
     */
    int selectnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);

        // The result image is not chosen here; that waits for the GIF callback.
        setGif();
    }

    @Override
    protected void initData() {
        String headUrl = DataUtil.getHeadUrl();
        String nickName = DataUtil.getNickName();
        tv_name.setText(nickName);
        // A null or empty head URL falls back to the bundled placeholder drawn as a circle.
        if (!TextUtils.isEmpty(headUrl)) {
            GlideHelper.loadCircleImage(mContext, iv_icon, headUrl);
        } else {
            GlideHelper.loadResCircleImage(mContext, iv_icon, R.mipmap.me_no_cheak);
        }
    }

    private void setGif(){
        // The lambda runs initView only after the GIF load helper signals completion, so the
        // result area and image are set after the animation.
        GifLoadOneTimeGif.loadOneTimeGif(mContext, R.mipmap.result_loding, gifView, 1, () -> {
            initView();
        });
    }

    private void initView() {
        result_layout.setVisibility(View.VISIBLE);
        selectnum = getIntent().getIntExtra("item", 0);
        Log.e("TextData", "CsResultActivity" + selectnum);
        // Score bands map to images as 6–9 → result1, 10–15 → result2, 16–21 → result3, 22–27 →
        // result4, 28 and up → result5. For example, 12 picks result2. A score below 6, including
        // the default 0, matches no branch and leaves the result image unchanged.
        if ((6 <= selectnum && selectnum <= 9)) {
            GlideHelper.loadResImage(mContext, result, R.mipmap.result1);
        } else if ((10 <= selectnum && selectnum <= 15)) {
            GlideHelper.loadResImage(mContext, result, R.mipmap.result2);
        } else if ((16 <= selectnum && selectnum <= 21)) {
            GlideHelper.loadResImage(mContext, result, R.mipmap.result3);
        } else if ((22 <= selectnum && selectnum <= 27)) {
            GlideHelper.loadResImage(mContext, result, R.mipmap.result4);
        } else if (selectnum >= 28) {
            GlideHelper.loadResImage(mContext, result, R.mipmap.result5);
        }

    }

    /**
     * Called from the debounced listeners that TestResultActivity_ViewBinding attaches to the
     * back, save and share views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_share:
                showShare();
                break;
        }
    }

    private void showShare() {
    }

    /**
     * Bitmap decoded by save and recycled in onDestroy.
     */
    private Bitmap mBitmap;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where save was never pressed.
        if (null != mBitmap) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }


    public void save() {
        // Decoded before the permission request so the granted callback has a bitmap to write.
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.result_code, null);
        // The granted path writes the file; the denied path only shows a toast.
        AndPermission.with(mContext)
                .runtime()
                .permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                .onGranted(permissions -> saveImageToGallery(mContext, mBitmap))
                .onDenied(permissions -> showToast("用户已禁止访问图片权限"))
                .start();

    }

    private File file;

    /**
     * Writes bmp to "Answer/code.jpg" under the external storage root at JPEG quality 100,
     * replacing any earlier file of that name, then inserts a MediaStore row and broadcasts a
     * media scan. Either write exception returns early, so no gallery entry is made and no toast
     * is shown.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Answer");
        if (!appDir.exists()) {
            // The result of mkdir is not checked; if the folder still does not exist, opening the
            // stream throws FileNotFoundException, which is caught below.
            appDir.mkdir();
        }
        String fileName = "code.jpg";
        file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 其次把文件插入到系统图库
        ContentValues values = new ContentValues();
        // The gallery row points at the written file through its absolute path in the DATA column.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        context
                .getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // Reached only after the file write and both gallery steps have run.
        showToast("已保存");
    }


}
