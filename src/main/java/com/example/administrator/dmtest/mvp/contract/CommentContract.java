/*
 * Connects a comment screen to its presenter: the View is given the comment data bean and a
 * message for posting a comment, starring and starring a comment, while the Presenter, built from
 * that View and a CommentModel, declares requests for loading comments, posting one and adding a
 * star. Requests return void, so outcomes reach the screen only through View callbacks.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.AddCommentInput;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.CommentInputBean;
import com.example.administrator.dmtest.mvp.model.CommentModel;

public interface CommentContract {
    interface View extends BaseView {

        /**
         * 获取评论结果
         * @param bean
         */
        void showGetCommentsResult(CommentDataBean bean);

        /**
         * 评论结果
         * @param msg
         */
        void showAddCommentResult(String msg);

        /**
         * 点赞结果
         * @param msg
         */
        void showAddStarResult(String msg);

        /**
         * 评论点赞结果
         * @param msg
         */
        void showAddCommentStarResult(String msg);
    }

    /**
     * Ties BasePresenter to this View and CommentModel; a subclass has to supply both when it is
     * constructed.
     */
    abstract class Presenter extends BasePresenter<View, CommentModel> {
        public Presenter(View baseView, CommentModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * 获取评论
         * @param input
         */
        public abstract void getComments(CommentInputBean input);

        /**
         * 评论
         * @param addCommentInput
         */
        public abstract void addComment(AddCommentInput addCommentInput);

        /**
         * 点赞
         * @param addStarInput
         */
        public abstract void addStar(AddStarInput addStarInput);
    }
}
