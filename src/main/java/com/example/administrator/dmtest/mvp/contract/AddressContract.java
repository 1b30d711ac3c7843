/*
 * Pairs an address screen with its presenter: the View receives the outcome of fetching, updating,
 * adding and deleting addresses, and the Presenter, built from that View and an AddressModel,
 * declares the four matching requests. Every request method returns void, so a concrete presenter
 * can hand results back only through the View callbacks declared here.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.AddressBean;
import com.example.administrator.dmtest.mvp.model.AddressModel;
import com.zgg.commonlibrary.base.BasePageInput;

import java.util.List;

public interface AddressContract {
    interface View extends BaseView {

        /**
         * 获取地址结果
         * @param addressList
         */
        void showGetAddressResult(List<AddressBean> addressList);

        /**
         * 更新地址结果
         * @param msg
         */
        void showUpdateAddressResult(String msg);

        /**
         * 添加地址结果
         * @param id
         */
        void showAddAddressResult(String id);

        /**
         * 删除地址结果
         * @param msg
         */
        void showDeleteAddressResult(String msg);
    }

    /**
     * Fixes the BasePresenter type arguments to this View and AddressModel, so a subclass has to
     * be constructed with both; getAddress takes a BasePageInput, while update and add take the
     * whole AddressBean and delete takes only an id.
     */
    abstract class Presenter extends BasePresenter<View, AddressModel> {
        public Presenter(View baseView, AddressModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * 获取地址
         * @param input
         */
        public abstract void getAddress(BasePageInput input);

        /**
         * 更新地址
         * @param addressBean
         */
        public abstract void updateAddress(AddressBean addressBean);

        /**
         * 添加地址
         * @param addressBean
         */
        public abstract void addAddress(AddressBean addressBean);

        /**
         * 删除地址
         * @param id
         */
        public abstract void deleteAddress(String id);
    }
}
