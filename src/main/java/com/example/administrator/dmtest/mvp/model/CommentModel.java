/*
 * Lists comments, posts a comment and adds a star through CommentApiService. Each call uses
 * ApiManager's one-argument create and the shared compose-and-subscribe chain, ending at the
 * caller's DataObserver. Only getCommentList unpacks its bean into separate arguments; the other
 * two send their beans whole, so their wire format follows the service declaration.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.CommentApiService;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.example.administrator.dmtest.bean.AddCommentInput;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.CommentInputBean;

public class CommentModel extends BaseModel {
    private  static CommentModel model;
    private CommentModel(){}
    /**
     * Creates the single instance on first call; synchronized keeps that creation to one object.
     */
    public static synchronized CommentModel newInstance(){
        if (model==null){
            model=new CommentModel();
        }
        return model;
    }

    /**
     * Sends pageNum, pageSize, type and videoId in that order, with the target id carried in the
     * videoId field.
     */
    public void getCommentList(CommentInputBean input, DataObserver dataObserver) {
        ApiManager.getInstance().create(CommentApiService.class)
                .getCommentList(input.pageNum,input.pageSize,input.type,input.videoId)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * The whole AddCommentInput goes to the endpoint unchanged.
     */
    public void addComment(AddCommentInput addCommentInput, DataObserver dataObserver) {
        ApiManager.getInstance().create(CommentApiService.class)
                .addComment(addCommentInput)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Sends the whole AddStarInput, so its fields alone decide what is starred.
     */
    public void addStar(AddStarInput addStarInput, DataObserver dataObserver) {
        ApiManager.getInstance().create(CommentApiService.class)
                .addStar(addStarInput)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
}
