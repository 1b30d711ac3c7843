/*
 * Queries product listings through GoodsApiService using ApiManager's one-argument create, while
 * AddressModel binds the same service to the web base URL. The home, by-type and by-shop queries
 * all send pageNum and pageSize plus at most one filter. Results go to the caller's DataObserver
 * through the shared scheduler chain.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.GoodsApiService;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.example.administrator.dmtest.bean.GoodsInput;
import com.example.administrator.dmtest.bean.GoodsTypeInput;
import com.zgg.commonlibrary.base.BasePageInput;

public class GoodsModel extends BaseModel {
    private  static GoodsModel model;
    private GoodsModel(){}
    /**
     * Returns the shared instance, building it once; synchronized keeps concurrent first calls
     * consistent.
     */
    public static synchronized GoodsModel newInstance(){
        if (model==null){
            model=new GoodsModel();
        }
        return model;
    }

    /**
     * Only paging is sent for the home list.
     */
    public void getHomeGoods(BasePageInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(GoodsApiService.class)
                .getHomeGoods(input.pageNum,input.pageSize)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Adds input.type after the paging fields.
     */
    public void getGoodsByType(GoodsTypeInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(GoodsApiService.class)
                .getGoodsByType(input.pageNum,input.pageSize,input.type)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Adds input.shopId after the paging fields to limit results to one shop.
     */
    public void getGoodsByShopId(GoodsInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(GoodsApiService.class)
                .getGoodsByShopId(input.pageNum,input.pageSize,input.shopId)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
}
