/*
 * Contract for home advertisements. getHomeAds takes an integer type that goes into the request
 * and works through ProjectModel, and the view receives the ads as a list of HomeAdBean.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.HomeAdBean;
import com.example.administrator.dmtest.mvp.model.ProjectModel;

import java.util.List;

public interface HomeAdContract {
    interface View extends BaseView {
        void showHomeAdResult(List<HomeAdBean> list);
    }

    abstract class Presenter extends BasePresenter<View, ProjectModel> {
        public Presenter(View baseView, ProjectModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getHomeAds(int type);
    }
}
