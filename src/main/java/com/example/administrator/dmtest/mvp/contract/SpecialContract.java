/*
 * Contract for special articles through ArticleModel. One call lists them from a SpecialInput and
 * another loads a detail from a SweetArticleDetailInput. The view has a separate callback for
 * each: SweetArticleBean items for the list and ArticleDetailBean items for the detail.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.SpecialInput;
import com.example.administrator.dmtest.bean.SweetArticleBean;
import com.example.administrator.dmtest.bean.SweetArticleDetailInput;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

import java.util.List;

public interface SpecialContract {
    interface View extends BaseView {
        void showSweetArticleResult(List<SweetArticleBean> list);
        /**
         * The detail is delivered as a list of ArticleDetailBean, not as a single bean.
         */
        void showSweetArticleDetailResult(List<ArticleDetailBean> list);
    }

    abstract class Presenter extends BasePresenter<View, ArticleModel> {
        public Presenter(View baseView, ArticleModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getSweetArticles(SpecialInput input);
        public abstract void getSweetArticleDetail(SweetArticleDetailInput input);
    }
}
