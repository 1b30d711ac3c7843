/*
 * Contract for courier tracking through OrderModel. The presenter takes its request parameters as
 * a string map, and the view receives a LogisticsResult carrying the status and the trace steps.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.LogisticsResult;
import com.example.administrator.dmtest.mvp.model.OrderModel;

import java.util.Map;

public interface LogisticsContract {
    interface View extends BaseView {
        void showLogisticsDataResult(LogisticsResult result);
    }

    abstract class Presenter extends BasePresenter<View, OrderModel> {
        public Presenter(View baseView, OrderModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getLogisticsData(Map<String, String> map);
    }
}
