/*
 * Creates, lists, inspects, cancels and confirms orders through OrderApiService. It covers two
 * order families: plain orders, which use AddOrderInput and orderId strings, and goods orders,
 * which have their own add, list, detail and cancel endpoints. Every call except logistics binds
 * the proxy to BaseUrl.getBaseWebUrl(). Logistics goes to a fixed external base URL and reports
 * through an OtherObserver. Each method builds the proxy, calls one endpoint, applies
 * RxjavaHelper's schedulers and subscribes the supplied observer, and no state is kept except the
 * singleton.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.OrderApiService;
import com.example.administrator.dmtest.base.AddGoodsOrderInput;
import com.example.administrator.dmtest.base.AddOrderInput;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.OtherObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.example.administrator.dmtest.bean.GetGoodsOrderDetailInput;
import com.example.administrator.dmtest.bean.GetGoodsOrderInput;
import com.example.administrator.dmtest.bean.GetOrderByTypeInput;
import com.zgg.commonlibrary.base.BaseUrl;

import java.util.Map;

public class OrderModel extends BaseModel {
    private static OrderModel model;

    private OrderModel() {
    }

    /**
     * Lazily creates the single instance; synchronized keeps two from being built by concurrent
     * first calls.
     */
    public static synchronized OrderModel newInstance() {
        if (model == null) {
            model = new OrderModel();
        }
        return model;
    }

    /**
     * Sends the whole AddOrderInput bean for a plain order.
     */
    public void addOrder(AddOrderInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(OrderApiService.class, BaseUrl.getBaseWebUrl())
                .addOrder(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Goods orders use AddGoodsOrderInput and an endpoint separate from addOrder.
     */
    public void addGoodsOrder(AddGoodsOrderInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(OrderApiService.class, BaseUrl.getBaseWebUrl())
                .addGoodsOrder(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Cancels a plain order by id; goods orders go through cancelGoodsOrder instead.
     */
    public void cancelOrder(String orderId, DataObserver dataObserver) {
        ApiManager.getInstance().create(OrderApiService.class, BaseUrl.getBaseWebUrl())
                .cancelOrder(orderId)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Sends paging, then orderStatus and orderShopState, in that order.
     */
    public void getOrderList(GetOrderByTypeInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(OrderApiService.class, BaseUrl.getBaseWebUrl())
                .getUserOrder(input.pageNum, input.pageSize, input.orderStatus, input.orderShopState)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Fetches one plain order by its id string.
     */
    public void getOrderDetail(String orderId, DataObserver dataObserver) {
        ApiManager.getInstance().create(OrderApiService.class, BaseUrl.getBaseWebUrl())
                .getOrderDetail(orderId)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);

    }

    /**
     * Unlike getOrderDetail, this sends a whole input bean rather than an id.
     */
    public void getGoodsOrderDetail(GetGoodsOrderDetailInput input,DataObserver dataObserver) {
        ApiManager.getInstance().create(OrderApiService.class, BaseUrl.getBaseWebUrl())
                .getGoodsOrderDetail(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * The whole GetGoodsOrderInput is sent, including any paging it carries.
     */
    public void getGoodsOrderList(GetGoodsOrderInput input,DataObserver dataObserver) {
        ApiManager.getInstance().create(OrderApiService.class, BaseUrl.getBaseWebUrl())
                .getGoodsOrderList(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Cancels a goods order by id, through an endpoint different from the one cancelOrder uses.
     */
    public void cancelGoodsOrder(String orderId, DataObserver dataObserver) {
        ApiManager.getInstance().create(OrderApiService.class, BaseUrl.getBaseWebUrl())
                .cancelGoodsOrder(orderId)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Passes a fixed base URL instead of BaseUrl, so the request goes to an external tracking
     * service. The parameter map is sent as given, and the raw OtherObserver receives the reply.
     */
    public void getLogisticsData(Map<String, String> params, OtherObserver dataObserver) {
        ApiManager.getInstance().create(OrderApiService.class, "https://poll.kuaidi100.com/poll/")
                .getLogisticsData(params)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Confirms receipt of the order with the given id.
     */
    public void receiveGoods(String orderId, DataObserver dataObserver) {
        ApiManager.getInstance().create(OrderApiService.class, BaseUrl.getBaseWebUrl())
                .receiveGoods(orderId)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
}
