/*
 * Video contract: the Presenter, created with a View and a VideoModel, requests videos using a
 * VideoInput, and the single View callback receives the VideoBean list.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.VideoBean;
import com.example.administrator.dmtest.bean.VideoInput;
import com.example.administrator.dmtest.mvp.model.VideoModel;

import java.util.List;

public interface YoungVideoContract {
    interface View extends BaseView {

        /**
         * 获取宣传视频结果
         * @param list
         */
        void showVideosResult(List<VideoBean> list);
    }

    /**
     * Binds BasePresenter to this View and VideoModel; getYoungVideos is void, so the list reaches
     * the screen only through showVideosResult.
     */
    abstract class Presenter extends BasePresenter<View, VideoModel> {
        public Presenter(View baseView, VideoModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * 获取宣传视频
         * @param videoInput
         */
        public abstract void getYoungVideos(VideoInput videoInput);
    }
}
