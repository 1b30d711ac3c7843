/*
 * Provides the single video request as a lazily created singleton. It passes the VideoInput to
 * VideoApiService.getYoungVideos and subscribes the caller's observer after composing the shared
 * scheduler transformer.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.VideoApiService;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.example.administrator.dmtest.bean.VideoInput;

public class VideoModel extends BaseModel {
    private VideoModel(){}
    private static VideoModel model;
    public synchronized static VideoModel newInstance(){
        if (model==null){
            model=new VideoModel();
        }
        return model;
    }
    public void getYoungVideos(VideoInput input, DataObserver dataObserver){
        // Uses the one-argument create, as SquareModel does, so no BaseUrl value is supplied.
        ApiManager.getInstance().create(VideoApiService.class)
            .getYoungVideos(input)
            .compose(RxjavaHelper.applySchedulers())
            .subscribe(dataObserver);
    }
}
