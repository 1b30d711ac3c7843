/*
 * Single-action contract for deleting a square: the Presenter, given a View and a SquareModel,
 * deletes by square id and the View shows the returned message.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.mvp.model.SquareModel;

public interface SquareDealContract {

    interface View extends BaseView {

        /**
         * 删除广场结果
         * @param msg
         */
        void showDeleteSquareResult(String msg);

    }

    /**
     * Shares SquareModel with the other square contracts and passes view and model to
     * BasePresenter.
     */
    abstract class Presenter extends BasePresenter<View, SquareModel> {
        public Presenter(View baseView, SquareModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * 删除广场
         * @param squareId
         */
        public abstract void delete(String squareId);
    }

}
