/*
 * Uploads files through CommonApiService with the proxy bound to BaseUrl.getOssUrl(). The upload
 * is either a single multipart part or a map of request bodies. Results reach the caller's
 * DataObserver through the shared scheduler chain.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.CommonApiService;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.zgg.commonlibrary.base.BaseUrl;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileModel extends BaseModel {
    private  static FileModel model;
    private FileModel(){}
    /**
     * Lazily creates the one shared instance under the class lock.
     */
    public static synchronized FileModel newInstance(){
        if (model==null){
            model=new FileModel();
        }
        return model;
    }
    /**
     * The caller builds the MultipartBody.Part in full; this method only sends it.
     */
    public void uploadFile(MultipartBody.Part body, DataObserver dataObserver){
        ApiManager.getInstance().create(CommonApiService.class, BaseUrl.getOssUrl())
                .uploadImage(body)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * All map entries go up in one request, and the caller supplies both the keys and the bodies.
     */
    public void uploadFiles(Map<String,RequestBody> params, DataObserver dataObserver) {
        ApiManager.getInstance().create(CommonApiService.class, BaseUrl.getOssUrl())
                .uploadImages(params)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);

    }
}
