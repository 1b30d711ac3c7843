/*
 * Contract for home articles, with two presenter calls through ArticleModel but only one view
 * callback, showHomeArticleResult.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.HomeArticleBean;
import com.example.administrator.dmtest.bean.HomeArticleInputBean;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

import java.util.List;

public interface HomeArticleContract {
    interface View extends BaseView {
        void showHomeArticleResult(List<HomeArticleBean> list);
    }

    abstract class Presenter extends BasePresenter<View, ArticleModel> {
        public Presenter(View baseView, ArticleModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * This request is built from a HomeArticleInputBean.
         */
        public abstract void getHomeArticles(HomeArticleInputBean input);
        /**
         * Takes no input. The view has only showHomeArticleResult for either list, so it cannot
         * tell which call produced a result.
         */
        public abstract void getHomeRandomArticles();
    }
}
