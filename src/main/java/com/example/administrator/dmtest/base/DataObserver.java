/*
 * Adapts an RxJava Observer of BaseResult<T> to three callbacks: onSuccess with the unwrapped
 * data, onError with a user-facing message, and onFinish. Whatever the exception type, transport
 * errors are logged and then reported with one generic network message. A result that is not
 * successful is turned into an error message in onNext.
 */
package com.example.administrator.dmtest.base;

import com.example.administrator.dmtest.uti.DataUtil;
import com.orhanobut.logger.Logger;
import com.zgg.commonlibrary.base.BaseResult;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public abstract class DataObserver<T>  implements Observer<BaseResult<T>> {

    protected DataObserver() {
    }


    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        Logger.d(e.getMessage());


        if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof NoRouteToHostException) {
            e.printStackTrace();
        } else if (e instanceof SocketTimeoutException) {
            e.printStackTrace();
        } else if (e instanceof IllegalStateException) {
            e.toString();
            e.printStackTrace();
        }else if(e instanceof JSONException){
            e.printStackTrace();
        }

        onError("网络错误，请检查网络或稍后重试！");
        onFinish();
    }

    @Override
    public void onNext(BaseResult<T> t) {
        if (t.isSuccess()) {
            onSuccess(t.getData());
        } else {
            // Code 1 with a logged-in user, per DataUtil.isLogin, gives a fixed retry message;
            // otherwise the server's own message is passed on.
            if(t.code ==1){
                if(DataUtil.isLogin()){
                    onError("数据获取失败，刷新试试吧！");
                }else{
                    onError(t.getMsg());
                }
            }else{
                onError(t.getMsg());
            }

            // On failure onFinish runs here; on success it runs only from onComplete.
            onFinish();
        }
    }

    protected abstract void onSuccess(T data);

    protected abstract void onFinish();

    public abstract void onError(String error);
}
