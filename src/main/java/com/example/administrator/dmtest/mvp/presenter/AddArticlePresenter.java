/*
 * Forwards article and special publishing requests from the view to ArticleModel and routes each
 * outcome back to the view. Both methods use the same observer shape: a progress message appears
 * when the subscription starts and is hidden in onFinish. In between, the result string or the
 * error message is passed on only while isAttach is true.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.AddArticleInput;
import com.example.administrator.dmtest.bean.PublishSpecialInput;
import com.example.administrator.dmtest.mvp.contract.AddArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

import io.reactivex.disposables.Disposable;

public class AddArticlePresenter extends AddArticleContract.Presenter {
    public AddArticlePresenter(AddArticleContract.View view, ArticleModel model) {
        super(view, model);
    }

    @Override
    public void addArticle(AddArticleInput input) {
        model.addArticle(input,new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Shown as soon as the request is subscribed, before any response arrives.
                view.showProgress("加载中。。。");
            }
            @Override
            protected void onSuccess(String s) {
                // The isAttach check stops results from being pushed to the view when the flag is
                // false.
                if (isAttach)view.showAddArticleResult(s);
            }
            @Override
            protected void onFinish() {
                view.hideProgress();
            }
            @Override
            public void onError(String message) {
                if (isAttach)view.showToast(message);
            }
        });
    }

    @Override
    public void publishSpecial(PublishSpecialInput input) {
        model.publishSpecial(input,new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showProgress("加载中。。。");
            }
            @Override
            protected void onSuccess(String s) {
                // Same flow as addArticle; only the model call and the view callback differ.
                if (isAttach)view.showPublishSpecialResult(s);
            }
            @Override
            protected void onFinish() {
                view.hideProgress();
            }
            @Override
            public void onError(String message) {
                if (isAttach)view.showToast(message);
            }
        });
    }
}
