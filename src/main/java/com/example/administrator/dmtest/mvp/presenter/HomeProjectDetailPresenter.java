/*
 * Loads a single HomeProjectDetailBean by its string id from ProjectModel and passes it to the
 * view for display. A failed request is both logged and shown as a toast. As in the sibling
 * presenters, view calls happen only while isAttach holds. No progress is shown, so onSubscribe
 * and onFinish are empty.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.HomeProjectDetailBean;
import com.example.administrator.dmtest.mvp.contract.HomeProjectDetailContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

public class HomeProjectDetailPresenter extends HomeProjectDetailContract.Presenter {
    public HomeProjectDetailPresenter(HomeProjectDetailContract.View view, ProjectModel model) {
        super(view, model);
    }

    @Override
    public void getHomeProjectDetail(String id) {
        model.getHomeProjectDetail(id, new DataObserver<HomeProjectDetailBean>() {
            @Override
            protected void onSuccess(HomeProjectDetailBean data) {
                if(isAttach){
                    view.showHomeProjectDetailResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errorMsg) {
                if(isAttach){
                    // The error goes to the Logger debug output before the toast, but only inside
                    // the isAttach check, so an error that arrives while isAttach is false is not
                    // logged.
                    Logger.d(errorMsg);
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
