/*
 * Contract for a user's own content: the Presenter, built with a View and an ArticleModel, loads
 * the user's squares and articles from a UserSquareAndArticleInput, loads articles from a
 * BasePageInput and deletes an article by id, while the View receives a SquareBean list, an
 * ArticleDetailBean list and a delete message.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.bean.UserSquareAndArticleInput;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.zgg.commonlibrary.base.BasePageInput;

import java.util.List;

public interface UserArticleContract {
    interface View extends BaseView {

        /**
         * 获取广场列表结果
         *
         * @param squareBeans
         */
        void showSquareListResult(List<SquareBean> squareBeans);

        /**
         * 获取个人甜菜列表
         *
         * @param beans
         */
        void showSweetArticleResult(List<ArticleDetailBean> beans);

        /**
         * 删除文章操作结果
         *
         * @param msg
         */
        void showDeleteResult(String msg);
    }

    /**
     * getUserSquareAndArticles is typed to UserSquareAndArticleInput, not the BasePageInput used
     * by getUserArticles, so the two calls cannot share an input object unless one type extends
     * the other.
     */
    abstract class Presenter extends BasePresenter<View, ArticleModel> {
        public Presenter(View baseView, ArticleModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * 获取广场列表
         *
         * @param pageInput
         */
        public abstract void getUserSquareAndArticles(UserSquareAndArticleInput pageInput);

        /**
         * 获取文章列表
         *
         * @param pageInput
         */
        public abstract void getUserArticles(BasePageInput pageInput);

        /**
         * 删除文章
         *
         * @param articleId
         */
        public abstract void delete(String articleId);
    }
}
