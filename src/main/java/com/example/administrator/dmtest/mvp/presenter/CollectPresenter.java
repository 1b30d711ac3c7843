/*
 * Fetches collected projects as a paged result. The BaseInputBean goes to CollectModel, and the
 * PageResult of HomeProjectBean delivered to the PageObserver is passed on whole to the view while
 * isAttach is true.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.mvp.contract.CollectContract;
import com.example.administrator.dmtest.mvp.model.CollectModel;

import io.reactivex.disposables.Disposable;

public class CollectPresenter extends CollectContract.Presenter {
    public CollectPresenter(CollectContract.View view, CollectModel model) {
        super(view, model);
    }

    @Override
    public void getCollectList(BaseInputBean baseInputBean) {
        // Uses PageObserver rather than DataObserver, so onSuccess receives a PageResult wrapper
        // around HomeProjectBean items instead of a bare list.
        model.getCollecList(baseInputBean,new PageObserver<HomeProjectBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            protected void onSuccess(PageResult<HomeProjectBean> homeProjectBeanPageResult) {
                // No paging state is kept here; the view gets the PageResult as it is.
                if (isAttach)view.showGetCollectListResult(homeProjectBeanPageResult);
            }
            @Override
            protected void onFinish() {

            }
            @Override
            public void onError(String message) {
                if (isAttach)view.showToast(message);
            }
        });

    }
}
