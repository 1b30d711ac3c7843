/*
 * Sends requests to create, update, delete and list shipping addresses through GoodsApiService.
 * Each proxy is bound to BaseUrl.getBaseWebUrl() through the two-argument create, unlike models
 * that use the one-argument form. Every method runs the same chain: build the proxy, call one
 * endpoint, apply RxjavaHelper's schedulers, then subscribe the DataObserver that receives the
 * outcome.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.GoodsApiService;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.example.administrator.dmtest.bean.AddressBean;
import com.zgg.commonlibrary.base.BasePageInput;
import com.zgg.commonlibrary.base.BaseUrl;

public class AddressModel extends BaseModel {
    private  static AddressModel model;
    private AddressModel(){}
    /**
     * Lazily creates the one shared instance; synchronized keeps concurrent first calls from
     * building two.
     */
    public static synchronized AddressModel newInstance(){
        if (model==null){
            model=new AddressModel();
        }
        return model;
    }

    /**
     * The same AddressBean type serves both add and update, and the whole bean is sent.
     */
    public void addAddress(AddressBean address, DataObserver dataObserver){
        ApiManager.getInstance().create(GoodsApiService.class, BaseUrl.getBaseWebUrl())
                .addAddress(address)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
    public void updateAddress(AddressBean address, DataObserver dataObserver){
        ApiManager.getInstance().create(GoodsApiService.class, BaseUrl.getBaseWebUrl())
                .updateAddress(address)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
    /**
     * Deletes by id string alone.
     */
    public void deleteAddress(String id, DataObserver dataObserver){
        ApiManager.getInstance().create(GoodsApiService.class, BaseUrl.getBaseWebUrl())
                .deleteAddress(id)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
    /**
     * Only pageNum and pageSize are read from BasePageInput.
     */
    public void getAddressList(BasePageInput input, DataObserver dataObserver){
        ApiManager.getInstance().create(GoodsApiService.class, BaseUrl.getBaseWebUrl())
                .getAddressList(input.pageNum,input.pageSize)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
}
