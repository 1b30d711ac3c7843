/*
 * Handles comment actions for the view through CommentModel: giving a star, adding a comment and
 * loading comments. All three observers skip progress handling and report results or error
 * messages only while isAttach is true. addStar is the one method that chooses between two view
 * callbacks, based on the state carried in its own input.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.AddCommentInput;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.CommentInputBean;
import com.example.administrator.dmtest.mvp.contract.CommentContract;
import com.example.administrator.dmtest.mvp.model.CommentModel;

import io.reactivex.disposables.Disposable;

public class CommentPresenter extends CommentContract.Presenter {
    public CommentPresenter(CommentContract.View view, CommentModel model) {
        super(view, model);
    }

    @Override
    public void addStar(AddStarInput input) {
        // input is captured by the anonymous observer, so the state checked in onSuccess is read
        // from the object passed in at the moment the response arrives.
        model.addStar(input,new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            protected void onSuccess(String s) {
                if (isAttach){
                    // State 1 routes to showAddStarResult; any other value, for example 0 or 2,
                    // goes to showAddCommentStarResult, so one request type serves both callbacks.
                    if (input.getState()==1)view.showAddStarResult(s);
                    else view.showAddCommentStarResult(s);
                }
            }
            @Override
            protected void onFinish() {

            }
            @Override
            public void onError(String message) {
                if (isAttach)view.showToast(message);
            }
        });
    }

    @Override
    public void addComment(AddCommentInput input) {
        model.addComment(input,new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            protected void onSuccess(String s) {
                if (isAttach)view.showAddCommentResult(s);
            }
            @Override
            protected void onFinish() {

            }
            @Override
            public void onError(String message) {
                if (isAttach)view.showToast(message);
            }
        });
    }

    @Override
    public void getComments(CommentInputBean bean) {
        // The reply arrives as one CommentDataBean rather than a list and is forwarded unchanged.
        model.getCommentList(bean,new DataObserver<CommentDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            protected void onSuccess(CommentDataBean commentDataBean) {

                if (isAttach)view.showGetCommentsResult(commentDataBean);
            }
            @Override
            protected void onFinish() {

            }
            @Override
            public void onError(String message) {
                if (isAttach)view.showToast(message);
            }
        });
    }
}
