/*
 * Requests weather for a city name through CommonModel and passes the WeatherBean to the view, or
 * logs the error text and shows it as a toast. It uses OtherObserver instead of DataObserver, so
 * the response goes through that observer's handling, and it shows no progress.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.OtherObserver;
import com.example.administrator.dmtest.bean.WeatherBean;
import com.example.administrator.dmtest.mvp.contract.WeatherContract;
import com.example.administrator.dmtest.mvp.model.CommonModel;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

public class WeatherPresenter extends WeatherContract.Presenter {
    public WeatherPresenter(WeatherContract.View view, CommonModel model) {
        super(view, model);
    }

    @Override
    public void getWeather(String citiesName) {
        ((CommonModel) model).getWeather(citiesName, new OtherObserver<WeatherBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(WeatherBean weatherBean) {
                if (isAttach) {
                    view.showWeatherResult(weatherBean);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errMsg) {
                if (isAttach) {
                    Logger.d(errMsg);
                    view.showToast(errMsg);
                }

            }
        });
    }
}
