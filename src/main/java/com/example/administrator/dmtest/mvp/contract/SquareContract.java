/*
 * Square posting and listing contract: the Presenter, built from a View and a SquareModel,
 * requests the public square list and the user's own list with a BasePageInput and publishes a
 * square from an AddSquareInput, while the View gets two SquareBean lists and an AddResult.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.AddSquareInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.zgg.commonlibrary.base.BasePageInput;

import java.util.List;

public interface SquareContract {
    interface View extends BaseView {

        /**
         * 添加广场结果
         * @param addResult
         */
        void showAddSquareResult(AddResult addResult);

        /**
         * 获取广场列表结果
         * @param list
         */
        void showGetSquareListResult(List<SquareBean> list);

        /**
         * 获取个人广场列表
         * @param list
         */
        void showGetMySquareListResult(List<SquareBean> list);
    }

    /**
     * Both list requests take the same BasePageInput type, so the two results are told apart only
     * by their separate View callbacks.
     */
    abstract class Presenter extends BasePresenter<View, SquareModel> {
        public Presenter(View baseView, SquareModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * 获取广场列表
         * @param basePageInput
         */
        public abstract void getSquareList(BasePageInput basePageInput);

        /**
         * 发布广场
         * @param addSquareInput
         */
        public abstract void addSquare(AddSquareInput addSquareInput);

        /**
         * 获得个人广场
         * @param basePageInput
         */
        public abstract void getMySquareList(BasePageInput basePageInput);
    }
}
