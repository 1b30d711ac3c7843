/*
 * Contract for the paged collection list, handled through CollectModel. The presenter takes a
 * BaseInputBean, whose interface code names the server query. The view receives a PageResult of
 * HomeProjectBean that carries the page count.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.mvp.model.CollectModel;

public interface CollectContract {
    interface View extends BaseView {
        void showGetCollectListResult(PageResult<HomeProjectBean> result);
    }

    abstract class Presenter extends BasePresenter<View, CollectModel> {
        public Presenter(View baseView, CollectModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * The parameter is a raw BaseInputBean, so the payload type is not checked at compile
         * time.
         */
        public abstract void getCollectList(BaseInputBean input);
    }
}
