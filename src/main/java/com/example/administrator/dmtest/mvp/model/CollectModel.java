/*
 * Fetches the user's collection list through CollectApiService. It tags a generic BaseInputBean
 * with an interface code before sending, and delivers paged results to a PageObserver through the
 * shared scheduler chain.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.CollectApiService;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;

public class CollectModel extends BaseModel {
    private static CollectModel model;

    private CollectModel() {
    }

    /**
     * Returns the shared instance, creating it once under the class lock.
     */
    public static synchronized CollectModel newInstance() {
        if (model == null) {
            model = new CollectModel();
        }
        return model;
    }

    /**
     * Interface code that is written into the input bean to select the collection query.
     */
    private static final String getCollecByUid = "getCollecByUid";

    /**
     * Overwrites the interface code on the caller's bean before sending, so a bean that is reused
     * later keeps this code.
     */
    public void getCollecList(BaseInputBean data, PageObserver dataObserver) {
        data.setInterfaceCode(getCollecByUid);
        ApiManager.getInstance().create(CollectApiService.class)
                .getCollecList(data)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
}
