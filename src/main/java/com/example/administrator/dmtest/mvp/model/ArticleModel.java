/*
 * Issues article and special requests through ArticleApiService, using ApiManager's one-argument
 * create. Each call ends in the shared compose-and-subscribe chain that delivers results to the
 * caller's DataObserver. Paged queries unpack pageNum and pageSize from their beans and add at
 * most two filter fields, while create calls send whole beans. Model and service names differ:
 * getSpecials calls getSweetArticles, getSpecialArticles calls getSweetArticleDetail,
 * getZoneArticleById calls getArticleById, and getHomeArticles calls getArticles.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.ArticleApiService;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.example.administrator.dmtest.bean.AddArticleInput;
import com.example.administrator.dmtest.bean.ArticleIdInput;
import com.example.administrator.dmtest.bean.HomeArticleInputBean;
import com.example.administrator.dmtest.bean.PublishSpecialInput;
import com.example.administrator.dmtest.bean.SpecialInput;
import com.example.administrator.dmtest.bean.SweetArticleDetailInput;
import com.example.administrator.dmtest.bean.UserSquareAndArticleInput;
import com.zgg.commonlibrary.base.BasePageInput;

public class ArticleModel extends BaseModel {
    private  static ArticleModel model;
    private ArticleModel(){}
    /**
     * Returns the shared instance, creating it on first use under the class lock.
     */
    public static synchronized ArticleModel newInstance(){
        if (model==null){
            model=new ArticleModel();
        }
        return model;
    }

    /**
     * Lists specials page by page, filtered by input.type.
     */
    public void getSpecials(SpecialInput input, DataObserver dataObserver){
        ApiManager.getInstance().create(ArticleApiService.class)
                .getSweetArticles(input.pageNum,input.pageSize,input.type)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
    /**
     * specialId chooses which special's articles are paged through.
     */
    public void getSpecialArticles(SweetArticleDetailInput input, DataObserver dataObserver){
        ApiManager.getInstance().create(ArticleApiService.class)
                .getSweetArticleDetail(input.pageNum, input.pageSize, input.specialId)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * The only filter sent besides paging is input.type, passed as the third argument.
     */
    public void getZoneArticleById(ArticleIdInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(ArticleApiService.class)
                .getArticleById(input.pageNum,input.pageSize,input.type)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Sends the whole AddArticleInput bean.
     */
    public void addArticle(AddArticleInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(ArticleApiService.class)
                .addArticle(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Sends the whole PublishSpecialInput bean.
     */
    public void publishSpecial(PublishSpecialInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(ArticleApiService.class)
                .publishSpecial(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Deletes one article by its id string.
     */
    public void deleteUserArticle(String id, DataObserver dataObserver) {
        ApiManager.getInstance().create(ArticleApiService.class)
                .deleteUserArticle(id)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Only paging is sent, so the request does not name which user's articles to return.
     */
    public void getUserArticles(BasePageInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(ArticleApiService.class)
                .getUserArticles(input.pageNum,input.pageSize)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Sends paging plus input.type to the home article list.
     */
    public void getHomeArticles(HomeArticleInputBean input, DataObserver dataObserver) {
        ApiManager.getInstance().create(ArticleApiService.class)
                .getArticles(input.pageNum,input.pageSize,input.type)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);

    }

    /**
     * No arguments are sent, and the endpoint alone decides which articles come back.
     */
    public void getHomeRandomArticles(DataObserver dataObserver) {
        ApiManager.getInstance().create(ArticleApiService.class)
                .getHomeRandomArticles()
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);

    }


    private static final String isLike="wzappdzStatue";
    /**
     * Arguments go in the order pageNum, pageSize, userId, type, matching the service method.
     */
    public void getUserSquareAndArticles(UserSquareAndArticleInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(ArticleApiService.class)
                .getUserSquareAndArticles(input.pageNum,input.pageSize,input.userId,input.type)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
}
