/*
 * Pairs a zone-article screen with its presenter: a presenter built over a view and an
 * ArticleModel takes an ArticleIdInput in getZoneArticleById and hands the articles back to the
 * view as a list of ArticleDetailBean through showZoneArticleByIdResult.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.ArticleIdInput;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

import java.util.List;

public interface ZoneArticleContract {
    interface View extends BaseView {
        void showZoneArticleByIdResult(List<ArticleDetailBean> list);
    }

    abstract class Presenter extends BasePresenter<View, ArticleModel> {
        public Presenter(View baseView, ArticleModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getZoneArticleById(ArticleIdInput input);
    }
}
