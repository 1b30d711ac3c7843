/*
 * Deletes a square entry by id through SquareModel and reports each stage to the view: progress on
 * subscribe, the server's string reply on success, a toast on error, and hiding progress in
 * onFinish. Every view call waits for the inherited isAttach flag, so a callback that arrives
 * after the view has gone does nothing.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.mvp.contract.SquareDealContract;
import com.example.administrator.dmtest.mvp.model.SquareModel;

import io.reactivex.disposables.Disposable;

public class SquareDealPresenter extends SquareDealContract.Presenter {
    public SquareDealPresenter(SquareDealContract.View view, SquareModel model) {
        super(view, model);
    }

    @Override
    public void delete(String id) {
        // The id goes to the model unchanged, and the anonymous observer makes every UI update for
        // this request.
        model.deleteSquareById(id, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (isAttach) {
                    view.showProgress("删除中");
                }
            }

            @Override
            protected void onSuccess(String s) {
                if (isAttach) {
                    view.showDeleteSquareResult(s);
                }
            }

            @Override
            protected void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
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
