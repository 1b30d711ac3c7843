/*
 * Compresses images with the Luban library into a compress_images folder under
 * Conts.Cache.SDCardRoot and returns the resulting paths to the view. compressorImages handles a
 * batch and reports every path at once after all sources have finished, while compressorImage
 * reports a single path as soon as it is ready. Both skip GIFs and empty paths through the filter
 * and use the source path when Luban reports an error. Neither does anything if no view is
 * attached at call time. getPath supplies the output folder and getFileName the output name.
 */
package com.example.administrator.dmtest.mvp.presenter;

import android.text.TextUtils;

import com.example.administrator.dmtest.App;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.mvp.contract.ImageCompressorContract;
import com.example.administrator.dmtest.uti.Conts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class ImageCompressorPresenter extends ImageCompressorContract.Presenter {

    public ImageCompressorPresenter(ImageCompressorContract.View view, BaseModel model) {
        super(view, model);
    }

    @Override
    public void compressorImages(final List<String> sourceFilePaths) {
        if (this.isAttach) {
            // Holds one path per finished source, either compressed or the fallback. The view is
            // told only when the size matches the number of sources: with 3 sources, the third
            // callback calls showCompressFilePaths.
            final List<String> compressFilePaths = new ArrayList<>();
            Luban.with(App.getApplication())
                    .load(sourceFilePaths)
                    .ignoreBy(50)
                    .setTargetDir(this.getPath())
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // Puts the hex form of the full path's hashCode before the file name,
                            // so images with the same name from different folders get different
                            // targets. A hash of -1, for example, gives ffffffff_name.jpg.
                            return Integer.toHexString(filePath.hashCode()) + "_" + getFileName(filePath);
                        }
                    })
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // GIFs are not compressed
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            compressFilePaths.add(file.getAbsolutePath());
                            if (compressFilePaths.size() == sourceFilePaths.size() && isAttach) {
                                ((ImageCompressorContract.View) (view)).showCompressFilePaths(compressFilePaths);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // on failure the original file is used instead
                            String filePath = sourceFilePaths.get(compressFilePaths.size());
                            compressFilePaths.add(filePath);
                            if (compressFilePaths.size() == sourceFilePaths.size() && isAttach) {
                                ((ImageCompressorContract.View) (view)).showCompressFilePaths(compressFilePaths);
                            }
                            e.printStackTrace();
                        }
                    }).launch();
        }
    }

    @Override
    public void compressorImage(final String sourceFilePaths) {
        if (this.isAttach) {
            Luban.with(App.getApplication())
                    .load(sourceFilePaths)
                    .ignoreBy(50)
                    .setTargetDir(this.getPath())
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // Unlike the batch version, the output keeps only the source file
                            // name, so a later image with the same name maps to the same target
                            // path.
                            return getFileName(filePath);
                        }
                    })
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            ((ImageCompressorContract.View) (view)).showCompressFilePath(file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            ((ImageCompressorContract.View) (view)).showCompressFilePath(sourceFilePaths);
                            e.printStackTrace();
                        }
                    }).launch();
        }
    }


    /**
     * Returns the last path segment. Only when that is empty does it build a name from the current
     * time in milliseconds plus a random 0 to 999, followed by the path's extension, or .jpg when
     * the extension is empty.
     */
    private String getFileName(String filePath) {
        String filename = new File(filePath).getName();
        if (TextUtils.isEmpty(filename)) {
            String postfix = filePath.substring(filePath.lastIndexOf("."), filePath.length());
            long timeStamp = System.currentTimeMillis() + (int) (Math.random() * 1000);
            String str = TextUtils.isEmpty(postfix) ? ".jpg" : postfix;
            filename = timeStamp + str;
        }
        return filename;
    }

    /**
     * Builds the output folder path and creates it with any parents if needed. mkdirs returns
     * false when the folder already exists, and the path is returned either way.
     */
    private String getPath() {
        String path = Conts.Cache.SDCardRoot + File.separator + "compress_images";
        File file1 = new File(path);
        if (file1.mkdirs()) ;
        return path;
    }
}
