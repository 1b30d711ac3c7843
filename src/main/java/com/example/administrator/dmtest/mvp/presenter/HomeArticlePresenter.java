/*
 * Loads HomeArticleBean lists from ArticleModel, either from a query input or through the model's
 * random-articles query, which takes no input. Both methods send their results to the single view
 * callback showHomeArticleResult, so the view renders them the same way and cannot tell which
 * request produced a list. Errors become toasts, all view calls wait on isAttach, and neither
 * request shows progress.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.HomeArticleBean;
import com.example.administrator.dmtest.bean.HomeArticleInputBean;
import com.example.administrator.dmtest.mvp.contract.HomeArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeArticlePresenter extends HomeArticleContract.Presenter {
    public HomeArticlePresenter(HomeArticleContract.View view, ArticleModel model) {
        super(view, model);
    }

    @Override
    public void getHomeArticles(HomeArticleInputBean input) {
        model.getHomeArticles(input, new DataObserver<List<HomeArticleBean>>() {
            @Override
            protected void onSuccess(List<HomeArticleBean> data) {
                if(isAttach){
                    view.showHomeArticleResult(data);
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
    public void getHomeRandomArticles() {
        // This variant sends no input, so what comes back is decided entirely by the model. If
        // both requests are in flight at once, the one that finishes last determines what the view
        // shows.
        model.getHomeRandomArticles(new DataObserver<List<HomeArticleBean>>() {
            @Override
            protected void onSuccess(List<HomeArticleBean> data) {
                if(isAttach){
                    view.showHomeArticleResult(data);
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
