/*
 * Contract for one project's detail. getHomeProjectDetail takes the id as a string and works
 * through ProjectModel, and the view receives a single HomeProjectDetailBean rather than a list.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.HomeProjectDetailBean;
import com.example.administrator.dmtest.mvp.model.ProjectModel;

public interface HomeProjectDetailContract {
    interface View extends BaseView {
        void showHomeProjectDetailResult(HomeProjectDetailBean bean);
    }

    abstract class Presenter extends BasePresenter<View, ProjectModel> {
        public Presenter(View baseView, ProjectModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getHomeProjectDetail(String id);
    }
}
