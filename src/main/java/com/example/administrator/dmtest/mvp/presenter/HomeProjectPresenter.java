/*
 * Serves the project listing screen from ProjectModel with three independent queries: the home
 * project list, the MinSu project list and the list of project types. Each method wraps its model
 * call in a DataObserver that sends the result to its own view callback and turns failures into a
 * toast, with every view call gated by isAttach. None of them shows progress, so onSubscribe and
 * onFinish stay empty, and the three requests may complete in any order.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.HomeProjectInput;
import com.example.administrator.dmtest.mvp.contract.HomeProjectContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.zgg.commonlibrary.bean.ProjectTypeBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeProjectPresenter extends HomeProjectContract.Presenter {
    public HomeProjectPresenter(HomeProjectContract.View view, ProjectModel model) {
        super(view, model);
    }

    @Override
    public void getHomeProjects(HomeProjectInput input) {
        model.getHomeProject(input, new DataObserver<List<HomeProjectBean>>() {
            @Override
            protected void onSuccess(List<HomeProjectBean> data) {
                if(isAttach){
                    view.showHomeProjectResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errorMsg) {
                if(isAttach){
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void getMinSuProjects(HomeProjectInput input) {
        // Takes the same HomeProjectInput as getHomeProjects, but calls model.getMinsuProject and
        // delivers to showMinsuProjectResult, which keeps the two lists separate in the view.
        model.getMinsuProject(input, new DataObserver<List<HomeProjectBean>>() {
            @Override
            protected void onSuccess(List<HomeProjectBean> data) {
                if(isAttach){
                    view.showMinsuProjectResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errorMsg) {
                if(isAttach){
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void getProjectType() {
        // The type list needs no input, and its ProjectTypeBean type comes from the shared common
        // library rather than this app's bean package.
        model.getProjectType(new DataObserver<List<ProjectTypeBean>>() {
            @Override
            protected void onSuccess(List<ProjectTypeBean> data) {
                if(isAttach){
                    view.showProjectTypeResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errorMsg) {
                if(isAttach){
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
