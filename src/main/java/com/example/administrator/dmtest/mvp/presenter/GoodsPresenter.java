/*
 * Loads goods lists from GoodsModel in three ways: a home listing from a page input, a listing by
 * type, and a listing by shop. Each method forwards its input to the matching model query with a
 * DataObserver. That observer passes the resulting List<GoodsBean> to the view and shows error
 * text as a toast, both only while isAttach holds. No loading state is managed, so onSubscribe and
 * onFinish are empty.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.GoodsBean;
import com.example.administrator.dmtest.bean.GoodsInput;
import com.example.administrator.dmtest.bean.GoodsTypeInput;
import com.example.administrator.dmtest.mvp.contract.GoodsContract;
import com.example.administrator.dmtest.mvp.model.GoodsModel;
import com.zgg.commonlibrary.base.BasePageInput;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GoodsPresenter extends GoodsContract.Presenter {

    public GoodsPresenter(GoodsContract.View view, GoodsModel model) {
        super(view, model);
    }

    @Override
    public void getHomeGoods(BasePageInput input) {
        // The page input is passed through untouched and the presenter keeps no page state, so
        // each call delivers only the list the model returns for that input.
        model.getHomeGoods(input, new DataObserver<List<GoodsBean>>() {
            @Override
            protected void onSuccess(List<GoodsBean> data) {
                if(isAttach){
                    view.showGetHomeGoodsResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errorMsg) {
                if(isAttach){
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void getGoodsByType(GoodsTypeInput input) {
        model.getGoodsByType(input, new DataObserver<List<GoodsBean>>() {
            @Override
            protected void onSuccess(List<GoodsBean> data) {
                if(isAttach){
                    view.showGetGoodsByTypeResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errorMsg) {
                if(isAttach){
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }


    @Override
    public void getGoodsByShopId(GoodsInput input) {
        model.getGoodsByShopId(input, new DataObserver<List<GoodsBean>>() {

            @Override
            protected void onSuccess(List<GoodsBean> data) {
                if(isAttach){
                    // Shop results are delivered through showGetGoodsByTypeResult, the same view
                    // callback getGoodsByType uses, so the view receives both kinds of list in one
                    // method.
                    view.showGetGoodsByTypeResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errorMsg) {
                if(isAttach){
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
