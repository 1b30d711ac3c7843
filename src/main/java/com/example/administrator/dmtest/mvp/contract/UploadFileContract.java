/*
 * Upload contract: the Presenter, built with a View and a FileModel, uploads one file path or a
 * list of paths, and the View receives one URL string or a list of them.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.mvp.model.FileModel;

import java.util.List;

public interface UploadFileContract {

    interface View extends BaseView {

        /**
         * 上传单文件结果
         * @param url
         */
        void showUploadFileResult(String url);

        /**
         * 上传多文件结果
         * @param url
         */
        void showUploadFilesResult(List<String> url);
    }

    /**
     * Binds BasePresenter to this View and FileModel; both upload requests are void, so URLs reach
     * callers only through the View.
     */
    abstract class Presenter extends BasePresenter<View, FileModel> {
        public Presenter(View baseView, FileModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * 上传单文件
         * @param filePath
         */
        public abstract void uploadFile(String filePath);

        /**
         * 上传多文件
         * @param filePath
         */
        public abstract void uploadFiles(List<String> filePath);

    }
}
