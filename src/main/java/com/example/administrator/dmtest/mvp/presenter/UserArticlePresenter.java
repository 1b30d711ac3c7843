/*
 * Loads and deletes a user's articles through ArticleModel, and fetches a mixed feed that holds
 * either squares or articles, depending on the request. The mixed feed arrives as a raw Gson
 * JsonArray and is parsed here, after the response, into the bean type the request asked for.
 * Articles from both getUserArticles and the mixed feed go to the same showSweetArticleResult
 * method, so the view need not know which request produced them. Every view call waits for
 * isAttach.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.bean.UserSquareAndArticleInput;
import com.example.administrator.dmtest.mvp.contract.UserArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.zgg.commonlibrary.base.BasePageInput;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class UserArticlePresenter extends UserArticleContract.Presenter {
    public UserArticlePresenter(UserArticleContract.View view, ArticleModel model) {
        super(view, model);
    }

    @Override
    public void getUserArticles(BasePageInput input) {
        model.getUserArticles(input, new DataObserver<List<ArticleDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(List<ArticleDetailBean> articleDetailBeans) {
                if (isAttach) {
                    view.showSweetArticleResult(articleDetailBeans);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errMsg) {
                if (isAttach) {
                    view.showToast(errMsg);
                }
            }
        });
    }

    @Override
    public void delete(String userArticleId) {
        // Unlike the list loads, deletion shows progress on subscribe and hides it in onFinish,
        // and both calls are guarded by isAttach.
        model.deleteUserArticle(userArticleId, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (isAttach) {
                    view.showProgress("正在删除...");
                }
            }

            @Override
            protected void onSuccess(String s) {
                if (isAttach) {
                    view.showDeleteResult(s);
                }
            }

            @Override
            protected void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            public void onError(String errMsg) {
                if (isAttach) {
                    view.showToast(errMsg);
                }
            }
        });

    }

    @Override
    public void getUserSquareAndArticles(UserSquareAndArticleInput input) {
        model.getUserSquareAndArticles(input, new DataObserver<JsonArray>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(JsonArray jsonArray) {
                if (isAttach) {
                    // The captured input decides how the array is parsed. Type 1 produces a
                    // List<SquareBean> for showSquareListResult, and any other value, such as 0 or
                    // 2, produces a List<ArticleDetailBean>. The JsonArray must match that shape,
                    // or Gson throws inside onSuccess.
                    if (input.type == 1) {
                        // The anonymous TypeToken subclass keeps the generic element type at
                        // runtime, so Gson builds SquareBean objects instead of generic maps.
                        List<SquareBean> list = new Gson().fromJson(jsonArray, new TypeToken<List<SquareBean>>() {
                        }.getType());
                        view.showSquareListResult(list);
                    } else {
                        List<ArticleDetailBean> list = new Gson().fromJson(jsonArray, new TypeToken<List<ArticleDetailBean>>() {
                        }.getType());
                        view.showSweetArticleResult(list);
                    }

                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errMsg) {
                if (isAttach) {
                    view.showToast(errMsg);
                }
            }
        });
    }
}
