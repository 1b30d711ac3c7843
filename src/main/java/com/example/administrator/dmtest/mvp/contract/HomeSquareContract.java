/*
 * Minimal square-list contract: the Presenter, built with a View and a SquareModel, asks for
 * squares with a GetHomeSquareInput, and the single View callback receives the SquareBean list.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.GetHomeSquareInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.model.SquareModel;

import java.util.List;

public interface HomeSquareContract {
    interface View extends BaseView {

        /**
         * 获取广场列表结果
         * @param list
         */
        void showGetSquareListResult(List<SquareBean> list);
    }

    /**
     * Uses the same SquareModel type as the other square contracts, passing view and model to
     * BasePresenter.
     */
    abstract class Presenter extends BasePresenter<View, SquareModel> {
        public Presenter(View baseView, SquareModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * 获取广场列表
         * @param input
         */
        public abstract void getSquareList(GetHomeSquareInput input);
    }
}
