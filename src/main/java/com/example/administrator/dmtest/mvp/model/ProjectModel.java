/*
 * Groups the project and home-page requests behind one shared instance. Every method follows the
 * same chain: ApiManager builds a ProjectApiService, the matching call returns an observable,
 * RxjavaHelper.applySchedulers() is composed onto it, and subscribing the caller's observer starts
 * the request. Nothing is returned, so results reach the caller only through that observer.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.ProjectApiService;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;
import com.example.administrator.dmtest.bean.HomeProjectInput;
import com.zgg.commonlibrary.base.BaseUrl;

public class ProjectModel extends BaseModel{
    private ProjectModel(){}
    private static ProjectModel model;
    /**
     * Lazy singleton; the lock on the class makes the null check and the creation a single step.
     */
    public synchronized static ProjectModel newInstance(){
        if (model==null){
            model=new ProjectModel();
        }
        return model;
    }
    public void getHomeMore(BaseInputBean baseInputBean, PageObserver<HomeMoreResultBean> pageObserver){
        ApiManager.getInstance().create(ProjectApiService.class)
            .getHomeMore(baseInputBean)
            .compose(RxjavaHelper.applySchedulers())
            .subscribe(pageObserver);
    }
    /**
     * getHomeProject and getMinsuProject take the same HomeProjectInput and differ only in the
     * service method they call.
     */
    public void getHomeProject(HomeProjectInput input, DataObserver dataObserver){
        ApiManager.getInstance().create(ProjectApiService.class, BaseUrl.getBaseWebUrl())
            .getHomeProject(input)
            .compose(RxjavaHelper.applySchedulers())
            .subscribe(dataObserver);
    }
    public void getMinsuProject(HomeProjectInput input, DataObserver dataObserver){
        ApiManager.getInstance().create(ProjectApiService.class, BaseUrl.getBaseWebUrl())
            .getMinsuProject(input)
            .compose(RxjavaHelper.applySchedulers())
            .subscribe(dataObserver);
    }
    public void getHomeAd(int adId, DataObserver dataObserver){

        // Unlike the other methods here, this call uses the one-argument create, so no base URL
        // from BaseUrl is passed.
        ApiManager.getInstance().create(ProjectApiService.class)
            .getHomeAd(adId)
            .compose(RxjavaHelper.applySchedulers())
            .subscribe(dataObserver);
    }
    public void getHomeProjectDetail(String id,DataObserver dataObserver){
        ApiManager.getInstance().create(ProjectApiService.class, BaseUrl.getBaseWebUrl())
            .getHomeProjectDetail(id)
            .compose(RxjavaHelper.applySchedulers())
            .subscribe(dataObserver);
    }
    /**
     * Takes no input; the observer alone receives the project types.
     */
    public void getProjectType(DataObserver dataObserver){
        ApiManager.getInstance().create(ProjectApiService.class, BaseUrl.getBaseWebUrl())
            .getProjectType()
            .compose(RxjavaHelper.applySchedulers())
            .subscribe(dataObserver);
    }
}
