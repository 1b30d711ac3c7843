/*
 * Fetches the HomeAdBean list for a given type from ProjectModel and hands it to the view, or
 * shows the error text as a toast; both view calls are skipped while isAttach is false.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.HomeAdBean;
import com.example.administrator.dmtest.mvp.contract.HomeAdContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeAdPresenter extends HomeAdContract.Presenter {
    public HomeAdPresenter(HomeAdContract.View view, ProjectModel model) {
        super(view, model);
    }

    @Override
    public void getHomeAds(int type) {
        // The int type goes straight to model.getHomeAd with no range check here, so the values
        // accepted are whatever the model allows.
        model.getHomeAd(type, new DataObserver<List<HomeAdBean>>() {
            @Override
            protected void onSuccess(List<HomeAdBean> data) {
                if(isAttach){
                    view.showHomeAdResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errorMsg) {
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
