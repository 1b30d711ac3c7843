/*
 * Defines the view and presenter for adding an article and publishing a special. The presenter
 * takes the two request objects and works through ArticleModel. The view has one string callback
 * for each action, so a screen can tell the two outcomes apart.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.AddArticleInput;
import com.example.administrator.dmtest.bean.PublishSpecialInput;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

public interface AddArticleContract {
    interface View extends BaseView {
        void showAddArticleResult(String result);
        void showPublishSpecialResult(String result);
    }

    abstract class Presenter extends BasePresenter<View, ArticleModel> {
        public Presenter(View baseView, ArticleModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void addArticle(AddArticleInput input);
        public abstract void publishSpecial(PublishSpecialInput input);
    }
}
