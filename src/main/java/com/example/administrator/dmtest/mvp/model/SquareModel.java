/*
 * Issues the square requests through SquareApiService from a single shared instance, always using
 * the one-argument ApiManager create, so no base URL is passed. The paged calls unpack pageNum and
 * pageSize from the input object instead of sending the object itself. Each chain composes the
 * shared scheduler transformer and subscribes the caller's observer.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.SquareApiService;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.example.administrator.dmtest.bean.AddSquareInput;
import com.example.administrator.dmtest.bean.GetHomeSquareInput;
import com.zgg.commonlibrary.base.BasePageInput;

public class SquareModel extends BaseModel {
    private SquareModel(){}
    private static SquareModel model;
    /**
     * Created on the first call and reused afterwards; synchronized so that only one instance is
     * ever made.
     */
    public synchronized static SquareModel newInstance(){
        if (model==null){
            model=new SquareModel();
        }
        return model;
    }
    public void getMySquareList(BasePageInput input, DataObserver dataObserver){
        // Reads input.pageNum and input.pageSize directly, so a null input throws before any
        // request starts.
        ApiManager.getInstance().create(SquareApiService.class)
            .getMySquareList(input.pageNum,input.pageSize)
            .compose(RxjavaHelper.applySchedulers())
            .subscribe(dataObserver);
    }
    public void getSquareList(BasePageInput input, DataObserver dataObserver){
        ApiManager.getInstance().create(SquareApiService.class)
            .getSquareList(input.pageNum,input.pageSize)
            .compose(RxjavaHelper.applySchedulers())
            .subscribe(dataObserver);
    }
    public void addSquare(AddSquareInput input, DataObserver dataObserver){
        ApiManager.getInstance().create(SquareApiService.class)
            .addSquare(input)
            .compose(RxjavaHelper.applySchedulers())
            .subscribe(dataObserver);
    }
    public void getHomeSquareList(GetHomeSquareInput input, DataObserver dataObserver){
        // Adds typeSquare as a third parameter; the model method and the service method have
        // different names, since getHomeSquareList calls getHomeSquareData.
        ApiManager.getInstance().create(SquareApiService.class)
        .getHomeSquareData(input.pageNum, input.pageSize, input.typeSquare)
        .compose(RxjavaHelper.applySchedulers())
        .subscribe(dataObserver);
    }
    public void deleteSquareById(String id,DataObserver dataObserver){
        ApiManager.getInstance().create(SquareApiService.class)
            .deleteSquare(id)
            .compose(RxjavaHelper.applySchedulers())
            .subscribe(dataObserver);
    }
}
