/*
 * Describes how a home project screen and its presenter talk: the Presenter, built with a View and
 * a ProjectModel, requests the home project list, the MinSu project list (both from a
 * HomeProjectInput) and the project types, and the View gets a list back for each. Requests return
 * void, so each list can reach the screen only through its View callback.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.HomeProjectInput;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.zgg.commonlibrary.bean.ProjectTypeBean;

import java.util.List;

public interface HomeProjectContract {
    interface View extends BaseView {

        /**
         * 获取首页项目列表结果
         * @param list
         */
        void showHomeProjectResult(List<HomeProjectBean> list);

        /**
         * 获取MinSu项目结果
         * @param list
         */
        void showMinsuProjectResult(List<HomeProjectBean> list);

        /**
         * 获取项目类型
         * @param listType
         */
        void showProjectTypeResult(List<ProjectTypeBean> listType);
    }

    /**
     * Binds BasePresenter to this View and ProjectModel; getProjectType takes no input, unlike the
     * two list requests.
     */
    abstract class Presenter extends BasePresenter<View, ProjectModel> {
        public Presenter(View baseView, ProjectModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * 获取首页项目列表
         * @param input
         */
        public abstract void getHomeProjects(HomeProjectInput input);

        /**
         * 获取MinSu项目列表
         * @param input
         */
        public abstract void getMinSuProjects(HomeProjectInput input);

        /**
         * 获取项目类型
         */
        public abstract void getProjectType();
    }
}
