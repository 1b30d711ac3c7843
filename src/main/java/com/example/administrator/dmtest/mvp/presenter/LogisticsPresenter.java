/*
 * Fetches logistics data for the query parameters in the map through OrderModel and shows it in
 * the view. It uses an OtherObserver and has no progress display.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.OtherObserver;
import com.example.administrator.dmtest.bean.LogisticsResult;
import com.example.administrator.dmtest.mvp.contract.LogisticsContract;
import com.example.administrator.dmtest.mvp.model.OrderModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LogisticsPresenter extends LogisticsContract.Presenter {

    public LogisticsPresenter(LogisticsContract.View view, OrderModel model) {
        super(view, model);
    }

    @Override
    public void getLogisticsData(Map<String, String> map) {
        ((OrderModel) model).getLogisticsData(map, new OtherObserver<LogisticsResult>() {

            @Override
            protected void onSuccess(LogisticsResult result) {
                if (isAttach) {
                    // A successful call can still report failure in its body. Only status 200
                    // shows the data; any other status, such as 500, only shows the result's
                    // message as a toast.
                    if (result.getStatus() == 200) {
                        ((LogisticsContract.View) view).showLogisticsDataResult(result);
                    } else {
                        ((LogisticsContract.View) view).showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((LogisticsContract.View) view).showToast(msg);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }

}
