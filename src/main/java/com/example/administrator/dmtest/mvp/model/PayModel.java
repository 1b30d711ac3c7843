/*
 * Wraps the payment endpoints of PayApiService in a lazily created singleton. Each method builds
 * the service against BaseUrl.getBaseWebUrl(), sends one request and applies
 * RxjavaHelper.applySchedulers(). It then hands the result to the caller's DataObserver, so all
 * success and error handling lives in that observer.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.PayApiService;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.GetPayInfoInput;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.example.administrator.dmtest.bean.RefundInputBean;
import com.zgg.commonlibrary.base.BaseUrl;

public class PayModel extends BaseModel {
    private PayModel(){}
    private static PayModel model;
    /**
     * Synchronized so that two threads making the first call cannot both see null and build two
     * instances; every later call returns the same PayModel.
     */
    public synchronized static PayModel newInstance(){
        if (model==null){
            model=new PayModel();
        }
        return model;
    }
    public void getPayInfo(GetPayInfoInput input, DataObserver dataObserver){
        ApiManager.getInstance().create(PayApiService.class, BaseUrl.getBaseWebUrl())
            .getPayInfo(input)
            .compose(RxjavaHelper.applySchedulers())
            .subscribe(dataObserver);

    }
    /**
     * Refunds use two separate calls: refundOrder sends only the order number, while refundMoney
     * sends a whole RefundInputBean.
     */
    public void refundOrder(String orderNo,DataObserver dataObserver){
        ApiManager.getInstance().create(PayApiService.class, BaseUrl.getBaseWebUrl())
            .refundOrder(orderNo)
            .compose(RxjavaHelper.applySchedulers())
            .subscribe(dataObserver);
    }
    public void refundMoney(RefundInputBean bean,DataObserver dataObserver){
        ApiManager.getInstance().create(PayApiService.class, BaseUrl.getBaseWebUrl())
            .refundMoney(bean)
            .compose(RxjavaHelper.applySchedulers())
            .subscribe(dataObserver);
    }
    private static final String jumpMyOrder="jumpMyOrder";

}
