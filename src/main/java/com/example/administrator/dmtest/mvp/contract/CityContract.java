/*
 * Contract for loading the city list. getCityData takes no arguments and works through
 * CommonModel, and the view receives the cities as a list of CityBean.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.mvp.model.CommonModel;
import com.zgg.commonlibrary.bean.CityBean;

import java.util.List;

public interface CityContract {
    interface View extends BaseView {
        void showCityDataResult(List<CityBean> list);
    }

    abstract class Presenter extends BasePresenter<View, CommonModel> {
        public Presenter(View baseView, CommonModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getCityData();
    }
}
