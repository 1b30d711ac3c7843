/*
 * Connects the address screen to AddressModel for adding, updating, deleting and listing
 * addresses. The three write operations show a progress message on subscribe and hide it in
 * onFinish, while the list request shows no progress at all. In every case, results and error
 * messages reach the view only while isAttach is true, each through its own view callback.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.AddressBean;
import com.example.administrator.dmtest.mvp.contract.AddressContract;
import com.example.administrator.dmtest.mvp.model.AddressModel;
import com.zgg.commonlibrary.base.BasePageInput;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddressPresenter extends AddressContract.Presenter {
    public AddressPresenter(AddressContract.View view, AddressModel model) {
        super(view, model);
    }

    @Override
    public void addAddress(AddressBean addressBean) {
        model.addAddress(addressBean,new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The add and update calls share one progress text; deleteAddress uses a different
                // one.
                view.showProgress("加载中。。。");
            }
            @Override
            protected void onSuccess(String s) {
                if (isAttach)view.showAddAddressResult(s);
            }
            @Override
            protected void onFinish() {
                view.hideProgress();
            }
            @Override
            public void onError(String message) {
                if (isAttach)view.showToast(message);
            }
        });
    }

    @Override
    public void updateAddress(AddressBean addressBean) {
        model.updateAddress(addressBean,new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showProgress("加载中。。。");
            }
            @Override
            protected void onSuccess(String s) {
                if (isAttach)view.showUpdateAddressResult(s);
            }
            @Override
            protected void onFinish() {
                view.hideProgress();
            }
            @Override
            public void onError(String message) {
                if (isAttach)view.showToast(message);
            }
        });
    }

    @Override
    public void deleteAddress(String addressBookId) {
        // Sends only the id string; the view learns the outcome from the reply string passed to
        // showDeleteAddressResult.
        model.deleteAddress(addressBookId,new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showProgress("删除中。。。");
            }
            @Override
            protected void onSuccess(String s) {
                if (isAttach)view.showDeleteAddressResult(s);
            }
            @Override
            protected void onFinish() {
                view.hideProgress();
            }
            @Override
            public void onError(String message) {
                if (isAttach)view.showToast(message);
            }
        });
    }

    @Override
    public void getAddress(BasePageInput baseInputBean) {
        // Loads the list silently, with empty onSubscribe and onFinish, so no progress indicator
        // appears. The caller's page input is passed unchanged to getAddressList.
        model.getAddressList(baseInputBean,new DataObserver<List<AddressBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            protected void onSuccess(List<AddressBean> addressBeans) {
                // The whole list from the response is handed over; this presenter does not merge
                // pages.
                if (isAttach)view.showGetAddressResult(addressBeans);
            }
            @Override
            protected void onFinish() {

            }
            @Override
            public void onError(String message) {
                // Errors are only shown as a toast; no retry or state reset happens here.
                if (isAttach)view.showToast(message);
            }
        });
    }
}
