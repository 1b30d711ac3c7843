/*
 * Declares the goods-listing contract: the Presenter, given a View and a GoodsModel, asks for
 * home-page goods with a paging input, goods by type and goods by shop, and the View receives
 * GoodsBean lists for the home and by-type queries. Because each request is void, a concrete
 * presenter delivers data only through the View callbacks.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.GoodsBean;
import com.example.administrator.dmtest.bean.GoodsInput;
import com.example.administrator.dmtest.bean.GoodsTypeInput;
import com.example.administrator.dmtest.mvp.model.GoodsModel;
import com.zgg.commonlibrary.base.BasePageInput;

import java.util.List;

public interface GoodsContract {
    interface View extends BaseView {

        /**
         * 获取首页商品结果
         * @param goodsList
         */
        void showGetHomeGoodsResult(List<GoodsBean> goodsList);

        /**
         * 按类型获取商品结果
         * @param goodsList
         */
        void showGetGoodsByTypeResult(List<GoodsBean> goodsList);
    }

    /**
     * Sets the BasePresenter type arguments to this View and GoodsModel and forwards both from the
     * constructor; each query takes its own input type.
     */
    abstract class Presenter extends BasePresenter<View, GoodsModel> {
        public Presenter(View baseView, GoodsModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * 获取首页商品
         * @param input
         */
        public abstract void getHomeGoods(BasePageInput input);

        /**
         * 按类型获取商品
         * @param input
         */
        public abstract void getGoodsByType(GoodsTypeInput input);

        /**
         * 获取店铺商品
         * @param input
         */
        public abstract void getGoodsByShopId(GoodsInput input);
    }
}
