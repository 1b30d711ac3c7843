/*
 * Loads article lists through ArticleModel. getSweetArticles calls getSpecials, and
 * getSweetArticleDetail calls getSpecialArticles; each passes its list result to its own view
 * method. Both run without progress, since onSubscribe and onFinish are empty. Errors show as a
 * toast, and only while the view is attached.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.SpecialInput;
import com.example.administrator.dmtest.bean.SweetArticleBean;
import com.example.administrator.dmtest.bean.SweetArticleDetailInput;
import com.example.administrator.dmtest.mvp.contract.SpecialContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SpecialPresenter extends SpecialContract.Presenter {

    public SpecialPresenter(SpecialContract.View view, ArticleModel model) {
        super(view, model);
    }

    @Override
    public void getSweetArticles(SpecialInput input) {
        // The result is a list of SweetArticleBean for the given SpecialInput, handed to the view
        // as is, including when it is empty.
        this.model.getSpecials(input, new DataObserver<List<SweetArticleBean>>() {
            @Override
            protected void onSuccess(List<SweetArticleBean> sweetArticleBeans) {
                if (isAttach) {
                    ((SpecialContract.View) view).showSweetArticleResult(sweetArticleBeans);
                }
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((SpecialContract.View) view).showToast(msg);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void getSweetArticleDetail(SweetArticleDetailInput input) {
        // The detail comes back as a List of ArticleDetailBean, which is passed whole to
        // showSweetArticleDetailResult.
        this.model.getSpecialArticles(input, new DataObserver<List<ArticleDetailBean>>() {
            @Override
            protected void onSuccess(List<ArticleDetailBean> detailBeans) {
                if (isAttach) {
                    ((SpecialContract.View) view).showSweetArticleDetailResult(detailBeans);
                }
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((SpecialContract.View) view).showToast(msg);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

}
