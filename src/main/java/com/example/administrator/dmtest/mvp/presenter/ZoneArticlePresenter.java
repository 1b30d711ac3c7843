/*
 * Fetches a zone's articles by id through the model and passes the list to the view, or shows the
 * error message as a toast. Both callbacks check isAttach first, so nothing is pushed to a view
 * that has been detached.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.ArticleIdInput;
import com.example.administrator.dmtest.mvp.contract.ZoneArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ZoneArticlePresenter extends ZoneArticleContract.Presenter {

    public ZoneArticlePresenter(ZoneArticleContract.View view, ArticleModel model) {
        super(view, model);
    }

    @Override
    public void getZoneArticleById(ArticleIdInput input) {
        model.getZoneArticleById(input, new DataObserver<List<ArticleDetailBean>>() {
            @Override
            protected void onSuccess(List<ArticleDetailBean> data) {
                if (isAttach) view.showZoneArticleByIdResult(data);
            }

            // The finish and subscribe hooks do nothing here, so only success and error reach the
            // view.
            @Override
            protected void onFinish() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(String msg) {
                if (isAttach) view.showToast(msg);
            }
        });
    }
}
