/*
 * Links a weather screen to its presenter: a presenter built over a view and a CommonModel takes a
 * city name in getWeather and hands the resulting WeatherBean back to the view through
 * showWeatherResult.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.WeatherBean;
import com.example.administrator.dmtest.mvp.model.CommonModel;

public interface WeatherContract {
    interface View extends BaseView {
        void showWeatherResult(WeatherBean bean);
    }

    abstract class Presenter extends BasePresenter<View, CommonModel> {
        public Presenter(View baseView, CommonModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getWeather(String cityName);
    }
}
