/*
 * Contract for compressing images given by path: the Presenter declares a single-file and a
 * multi-file request, and the View receives either one resulting path or a list of paths.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;

import java.util.List;

public interface ImageCompressorContract {
    interface View extends BaseView {

        /**
         * 压缩文件显示
         * @param url
         */
        void showCompressFilePath(String url);

        /**
         * 压缩文件显示
         * @param url
         */
        void showCompressFilePaths(List<String> url);
    }

    /**
     * Typed with the plain BaseModel rather than a feature model, so any BaseModel instance can be
     * supplied to the constructor.
     */
    abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View baseView, BaseModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * 压缩单文件
         * @param url
         */
        public abstract void compressorImage(String url);

        /**
         * 压缩多文件
         * @param url
         */
        public abstract void compressorImages(List<String> url);
    }
}
