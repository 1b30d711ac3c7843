/*
 * Gathers requests outside the account and shop areas. Weather and lunar lookups pass a full
 * endpoint address as an argument and report through typed OtherObserver instances. The city list
 * uses the web base URL and a DataObserver. All three share the scheduler-compose-subscribe chain.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.CommonApiService;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.OtherObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.example.administrator.dmtest.bean.LunarBean;
import com.example.administrator.dmtest.bean.WeatherBean;
import com.zgg.commonlibrary.base.BaseUrl;

public class CommonModel  extends BaseModel {
    private  static CommonModel model;
    private CommonModel(){}
    public static synchronized CommonModel newInstance(){
        if (model==null){
            model=new CommonModel();
        }
        return model;
    }

    /**
     * The full endpoint address goes in with each call, together with the city name and two fixed
     * string arguments, so the request does not rely on the proxy's base URL.
     */
    public void getWeather(String cityName, OtherObserver<WeatherBean> dataObserver) {
        ApiManager.getInstance().create(CommonApiService.class)
                .getWeather("https://www.tianqiapi.com/api/?version=v1",cityName,"YOUR_APP_ID","YOUR_APP_SECRET")
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * timeStamp is passed exactly as given, with no formatting or check here.
     */
    public void getLunarData(String timeStamp, OtherObserver<LunarBean> dataObserver) {
        ApiManager.getInstance().create(CommonApiService.class)
                .getLunarData("http://calendar-api.example/wnl/lunar",timeStamp)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Of the three methods, only this one binds the proxy to BaseUrl.getBaseWebUrl() and reports
     * through a DataObserver.
     */
    public void getCityData(DataObserver dataObserver) {
        ApiManager.getInstance().create(CommonApiService.class, BaseUrl.getBaseWebUrl())
                .getCityData()
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
}
