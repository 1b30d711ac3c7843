/*
 * Loads videos for a VideoInput through VideoModel and passes the list to the view, or shows the
 * error text as a toast. No progress is shown, so onSubscribe and onFinish stay empty, and both
 * result paths wait for isAttach.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.VideoBean;
import com.example.administrator.dmtest.bean.VideoInput;
import com.example.administrator.dmtest.mvp.contract.YoungVideoContract;
import com.example.administrator.dmtest.mvp.model.VideoModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class YoungVideoPresenter extends YoungVideoContract.Presenter {
    public YoungVideoPresenter(YoungVideoContract.View view, VideoModel model) {
        super(view, model);
    }

    @Override
    public void getYoungVideos(VideoInput input) {
        // The whole List<VideoBean> is forwarded in one call, and an empty list is passed on like
        // any other.
        model.getYoungVideos(input, new DataObserver<List<VideoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(List<VideoBean> videoBeans) {
                if (isAttach) {
                    view.showVideosResult(videoBeans);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errMsg) {
                if (isAttach) {
                    view.showToast(errMsg);
                }
            }
        });
    }
}
