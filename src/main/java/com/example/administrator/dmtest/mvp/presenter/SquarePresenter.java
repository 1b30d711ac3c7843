/*
 * Connects the square screens to SquareModel for three requests: publishing a square, loading the
 * public list and loading the current user's own list. Each call gives the model an anonymous
 * DataObserver, and its callbacks turn the asynchronous outcome into one view method. Results and
 * errors reach the view only while isAttach is set. Publishing wraps both success and failure in
 * an AddResult, so the view handles either outcome through the same showAddSquareResult method.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.AddSquareInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.contract.SquareContract;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.zgg.commonlibrary.base.BasePageInput;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SquarePresenter extends SquareContract.Presenter {
    public SquarePresenter(SquareContract.View view, SquareModel model) {
        super(view, model);
    }

    @Override
    public void addSquare(AddSquareInput input) {
        model.addSquare(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Progress is shown here and hidden in onFinish without the isAttach check that
                // guards the result callbacks.
                view.showProgress("正在发布。。。");
            }

            @Override
            protected void onSuccess(String s) {
                if (isAttach) {
                    view.showAddSquareResult(new AddResult(s, AddResult.Code.SUCCESS));
                }
            }

            @Override
            protected void onFinish() {
                view.hideProgress();
            }

            @Override
            public void onError(String errMsg) {
                // A failure is not shown as a toast; the error text becomes the message of a FAIL
                // AddResult.
                if (isAttach) {
                    view.showAddSquareResult(new AddResult(errMsg, AddResult.Code.FAIL));
                }
            }
        });
    }

    @Override
    public void getSquareList(BasePageInput input) {
        // The list loads show no progress, so their onSubscribe and onFinish stay empty.
        model.getSquareList(input, new DataObserver<List<SquareBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            protected void onSuccess(List<SquareBean> squareBeans) {
                if (isAttach) {
                    view.showGetSquareListResult(squareBeans);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errMsg) {
                if (isAttach) {
                    view.showToast(errMsg);
                }
            }
        });
    }

    @Override
    public void getMySquareList(BasePageInput input) {
        // Has the same shape as getSquareList but sends results to showGetMySquareListResult, so
        // the view can tell the two lists apart.
        model.getMySquareList(input, new DataObserver<List<SquareBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(List<SquareBean> squareBeans) {
                if (isAttach) {
                    view.showGetMySquareListResult(squareBeans);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errMsg) {
                if (isAttach) {
                    view.showToast(errMsg);
                }
            }
        });
    }
}
