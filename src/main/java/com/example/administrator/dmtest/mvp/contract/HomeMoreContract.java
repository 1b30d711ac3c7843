/*
 * Contract for the paged "more" list through ProjectModel. The presenter takes a BaseInputBean,
 * and the view receives a PageResult of HomeMoreResultBean whose totalPage gives the number of
 * pages.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;
import com.example.administrator.dmtest.mvp.model.ProjectModel;

public interface HomeMoreContract {
    interface View extends BaseView {
        void showHomeMoreResult(PageResult<HomeMoreResultBean> result);
    }

    abstract class Presenter extends BasePresenter<View, ProjectModel> {
        public Presenter(View baseView, ProjectModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getHomeMore(BaseInputBean input);
    }
}
