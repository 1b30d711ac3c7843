/*
 * Drives the shopping cart through CartApiService, with every proxy bound to
 * BaseUrl.getBaseWebUrl(). The methods add an item, delete one entry or all of them, list the
 * cart, read the item count and change a quantity. Each uses the same scheduler-compose-subscribe
 * chain and reports only through the supplied DataObserver. Nothing is cached here, so after a
 * change a caller who needs fresh contents or counts has to call getCartList or updateCartNumber
 * again.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.CartApiService;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.example.administrator.dmtest.bean.AddCartInput;
import com.example.administrator.dmtest.bean.UpdateCartInput;
import com.zgg.commonlibrary.base.BaseUrl;

public class CartModel extends BaseModel {
    private static CartModel model;

    private CartModel() {
    }

    /**
     * Lazily builds the single instance; synchronized prevents two being made by concurrent first
     * calls.
     */
    public static synchronized CartModel newInstance() {
        if (model == null) {
            model = new CartModel();
        }
        return model;
    }

    /**
     * Sends the item id and item count as separate values rather than the AddCartInput bean.
     */
    public void addCart(AddCartInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(CartApiService.class, BaseUrl.getBaseWebUrl())
                .addCart(input.itemInfoId, input.itemNum)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Removes one cart entry by id.
     */
    public void deleteCart(String id, DataObserver dataObserver) {
        ApiManager.getInstance().create(CartApiService.class, BaseUrl.getBaseWebUrl())
                .deleteCart(id)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Clears every entry in one request that takes no arguments.
     */
    public void deleteAllCart(DataObserver dataObserver) {
        ApiManager.getInstance().create(CartApiService.class, BaseUrl.getBaseWebUrl())
                .deleteAllCart()
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Fetches the full cart list with no paging.
     */
    public void getCartList(DataObserver dataObserver) {
        ApiManager.getInstance().create(CartApiService.class, BaseUrl.getBaseWebUrl())
                .getCartList()
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Only reads the count through getCartNumber and changes nothing, despite the method name.
     */
    public void updateCartNumber(DataObserver dataObserver) {
        ApiManager.getInstance().create(CartApiService.class, BaseUrl.getBaseWebUrl())
                .getCartNumber()
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);

    }

    /**
     * This is the call that actually changes a quantity; the whole UpdateCartInput is sent.
     */
    public void changeCartNumber(UpdateCartInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(CartApiService.class, BaseUrl.getBaseWebUrl())
                .changeCartNumber(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);

    }
}
