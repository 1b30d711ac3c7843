/*
 * Passes each emitted value straight to onSuccess without checking any result envelope, and ends
 * with onFinish on completion or error. After logging, every error reaches onError as the same
 * generic network message, so subclasses cannot tell a timeout from an unknown host.
 */
package com.example.administrator.dmtest.base;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 文件描述：自定义observer，直接回调收到的数据，不做任何处理。
 */
public abstract class OtherObserver<T> implements Observer<T> {

    protected OtherObserver() {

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
        }

        // The text is the same whichever branch above matched, or none.
        onError("网络错误，请检查网络或稍后重试！");
        onFinish();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    protected abstract void onSuccess(T data);

    protected abstract void onFinish();

    public abstract void onError(String error);
}
