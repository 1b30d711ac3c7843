/*
 * Requests city data from CommonModel and passes the resulting list of CityBean to the view, or
 * the error text as a toast, in both cases only while isAttach is true. No progress indicator is
 * shown, because onSubscribe and onFinish do nothing.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.mvp.contract.CityContract;
import com.example.administrator.dmtest.mvp.model.CommonModel;
import com.zgg.commonlibrary.bean.CityBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CityPresenter extends CityContract.Presenter {
    public CityPresenter(CityContract.View view, CommonModel model) {
        super(view, model);
    }

    @Override
    public void getCityData() {
        // Takes no argument, so repeated calls send the same request again.
        model.getCityData(new DataObserver<List<CityBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            protected void onSuccess(List<CityBean> cityBeans) {
                if (isAttach)view.showCityDataResult(cityBeans);
            }
            @Override
            protected void onFinish() {

            }
            @Override
            public void onError(String message) {
                if (isAttach)view.showToast(message);
            }
        });
    }
}
