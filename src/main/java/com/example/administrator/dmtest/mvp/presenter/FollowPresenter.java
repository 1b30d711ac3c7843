/*
 * Bridges the follow screen and AccountModel. Each method hands the model an input plus an
 * anonymous DataObserver, and the observer's callbacks pass the follow list, the follow reply or
 * the error text back to the view. The view is called from onSuccess and onError only while the
 * inherited isAttach flag is true, so a reply that arrives after that flag clears is dropped.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.FollowBean;
import com.example.administrator.dmtest.bean.FollowListInput;
import com.example.administrator.dmtest.mvp.contract.FollowContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FollowPresenter extends FollowContract.Presenter{
    public FollowPresenter(FollowContract.View view, AccountModel model) {
        super(view, model);
    }

    @Override
    public void getFollowList(FollowListInput input) {
        // The list request shows no progress indicator, so onSubscribe and onFinish are left empty
        // and the Disposable is not kept.
        model.getFollowList(input, new DataObserver<List<FollowBean>>() {
            @Override
            protected void onSuccess(List<FollowBean> data) {
                if(isAttach){
                    view.showGetFollowListResult(data);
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

    @Override
    public void followUser(String userId) {
        model.followUser(userId, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
               // RxJava calls onSubscribe before the request emits, so the progress message
               // appears first and hideProgress in onFinish is its counterpart. Both progress
               // calls run whatever the value of isAttach.
               view.showProgress("正在加载....");
            }

            @Override
            protected void onSuccess(String data) {
                if(isAttach){
                    view.showFollowUserResult(data);
                }
            }

            @Override
            protected void onFinish() {
                view.hideProgress();
            }

            @Override
            public void onError(String errorMsg) {
                if(isAttach){
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
