/*
 * Handles RxJava streams of PageResult<T>: a successful page goes whole to onSuccess so its paging
 * details stay available, while a failed one goes to onError with the server's message and then
 * onFinish. Transport errors are logged and mapped to one generic network message.
 */
package com.example.administrator.dmtest.base;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 文件描述：分页数据回掉
 */
public abstract class PageObserver<T>  implements Observer<PageResult<T>> {

    protected PageObserver() {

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

        onError("网络错误，请检查网络或稍后重试！");
        onFinish();
    }

    @Override
    public void onNext(PageResult<T> t) {
        if (t.isSuccess()) {
            // onFinish is not called here; on success it comes from onComplete.
            onSuccess(t);
        } else {
            onError(t.getMsg());
            onFinish();
        }
    }

    protected abstract void onSuccess(PageResult<T> data);

    protected abstract void onFinish();

    public abstract void onError(String error);
}
