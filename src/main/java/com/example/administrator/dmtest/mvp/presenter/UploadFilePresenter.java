/*
 * Uploads images from the device through FileModel, either one file as a single multipart part or
 * several files as a map of named request bodies. Each upload reports progress, results and errors
 * to the view while isAttach is set, and then removes local files. The single upload deletes its
 * file only when the file sits in a compress_images folder. The batch upload removes the whole
 * compress_images folder under Conts.Cache.SDCardRoot, using the two private helpers, which work
 * recursively.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.mvp.contract.UploadFileContract;
import com.example.administrator.dmtest.mvp.model.FileModel;
import com.example.administrator.dmtest.uti.Conts;
import com.orhanobut.logger.Logger;
import com.zgg.commonlibrary.utils.FileUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFilePresenter extends UploadFileContract.Presenter {
    public UploadFilePresenter(UploadFileContract.View view, FileModel model) {
        super(view, model);
    }

    @Override
    public void uploadFile(String realPath) {
        File file = new File(realPath);
        // Every file is sent as image/jpeg, whatever its actual extension.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        Logger.d(file.getName());
        // The form field is named "file", and the filename sent is "lgh." plus the local
        // extension. If getExtensionName returns "png" for IMG_1.png, the server receives lgh.png.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                        "lgh."+FileUtils.getExtensionName(file.getName()),requestFile);
        model.uploadFile(part, new DataObserver<String>() {

            @Override
            public void onSubscribe(Disposable d) {

                view.showProgress("正在上传。。。");

            }

            @Override
            protected void onSuccess(String s) {
                if (isAttach) {
                    view.showUploadFileResult(s);
                    // Only the compressor's copy is removed; an uncompressed pick is the user's
                    // own photo.
                    if ("compress_images".equals(file.getParentFile().getName())) file.delete();
                }
            }

            @Override
            protected void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                    // deleteOnExit only schedules removal for when the JVM shuts down; the
                    // immediate delete happens in onSuccess.
                    file.deleteOnExit();
                }
            }

            @Override
            public void onError(String errMsg) {
                if (isAttach) {
                    file.deleteOnExit();
                    view.hideProgress();
                    Logger.d(errMsg);
                    view.showToast(errMsg);
                }
            }
        });
    }

    @Override
    public void uploadFiles(List<String> realPaths) {
        Map<String, RequestBody> photos = new HashMap<>();
        for (int i = 0; i < realPaths.size(); i++) {
            File file = new File(realPaths.get(i));
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // The key carries a closing quote and a filename clause, so when it is written as
            // name="key" in a form-data header it yields name="multipartFiles";
            // filename="0lgh.jpg" for i = 0 and extension jpg. The index prefix keeps every key
            // unique, so two photos with the same extension do not overwrite each other in the
            // HashMap.
            photos.put("multipartFiles\"; filename=\"" + i + "lgh."+FileUtils.getExtensionName(file.getName()), requestFile);
        }
        ((FileModel) model).uploadFiles(photos, new DataObserver<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (isAttach) {
                    view.showProgress("正在上传...");
                }

            }

            @Override
            protected void onSuccess(List<String> s) {
                if (isAttach) {
                    view.showUploadFilesResult(s);
                    // The folder is removed in onSuccess, onFinish and onError. Once it is gone,
                    // the later calls find it missing and return false without doing anything.
                    deleteDirectory(Conts.Cache.SDCardRoot + File.separator + "compress_images");
                }
            }

            @Override
            protected void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                    deleteDirectory(Conts.Cache.SDCardRoot + File.separator + "compress_images");
                }
            }

            @Override
            public void onError(String errMsg) {
                if (isAttach) {
                    deleteDirectory(Conts.Cache.SDCardRoot + File.separator + "compress_images");
                    view.hideProgress();
                    Logger.d(errMsg);
                    view.showToast(errMsg);
                }
            }
        });
    }


    /**
     * description ：删除文件夹
     */
    private boolean deleteDirectory(String path) {
        // Returns false and deletes nothing when the path is missing or is not a directory.
        // Otherwise it empties the folder depth-first and deletes the folder itself last, because
        // File.delete fails on a non-empty directory.
        if (!path.endsWith(File.separator))
            path = path + File.separator;
        File dirFile = new File(path);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                flag = deleteSingleFile(file.getAbsolutePath());
                // The first file or subfolder that fails to delete stops the loop, and the folder
                // itself is then kept.
                if (!flag)
                    break;
            } else if (file.isDirectory()) {
                flag = deleteDirectory(file.getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag) return false;
        return dirFile.delete();
    }

    /**
     * description ：删除文件
     */
    private boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // Because of short-circuit evaluation, delete runs only for an existing regular file, so a
        // missing path simply returns false.
        return file.exists() && file.isFile() && file.delete();
    }

}
