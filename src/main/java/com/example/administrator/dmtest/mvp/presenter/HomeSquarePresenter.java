/*
 * Fetches the square list described by a GetHomeSquareInput from SquareModel and hands the
 * List<SquareBean> to the view through showGetSquareListResult. Failures appear as a toast with
 * the model's error text. Both view calls are made only while isAttach is true, so a result that
 * arrives otherwise is silently dropped, and no progress state is set or cleared.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.GetHomeSquareInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.contract.HomeSquareContract;
import com.example.administrator.dmtest.mvp.model.SquareModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeSquarePresenter extends HomeSquareContract.Presenter {
    public HomeSquarePresenter(HomeSquareContract.View view, SquareModel model) {
        super(view, model);
    }

    @Override
    public void getSquareList(GetHomeSquareInput input) {
        model.getHomeSquareList(input, new DataObserver<List<SquareBean>>() {
            @Override
            protected void onSuccess(List<SquareBean> data) {
                if(isAttach){
                    view.showGetSquareListResult(data);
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
