/*
 * Requests HomeMoreResultBean data from ProjectModel and passes the whole PageResult, not just a
 * list, to the view, so the view gets the page wrapper exactly as the model produced it. Unlike
 * its sibling presenters this one uses PageObserver, whose onSuccess receives a
 * PageResult<HomeMoreResultBean>.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;
import com.example.administrator.dmtest.mvp.contract.HomeMoreContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;

import io.reactivex.disposables.Disposable;

public class HomeMorePresenter extends HomeMoreContract.Presenter {
    public HomeMorePresenter(HomeMoreContract.View view, ProjectModel model) {
        super(view, model);
    }

    @Override
    public void getHomeMore(BaseInputBean input) {
        model.getHomeMore(input, new PageObserver<HomeMoreResultBean>() {
            @Override
            protected void onSuccess(PageResult<HomeMoreResultBean> data) {
                if(isAttach){
                    view.showHomeMoreResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errorMsg) {
                // Errors reach the user only as a toast, and only while isAttach is true; no
                // loading state needs clearing because none was set.
                if(isAttach){
                    view.showToast(errorMsg);
                }

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
