/*
 * Relays cart operations (add, delete, change quantity, clear, list and count) from the view to
 * CartModel and delivers each result to its own view callback. None of the observers shows or
 * hides progress, since onSubscribe and onFinish are empty, so the view receives only a result or
 * a toast. Every callback checks isAttach first. The presenter keeps no cart state of its own, so
 * fresh list or count figures come only from calling getCartList or getCartNumber again.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.AddCartInput;
import com.example.administrator.dmtest.bean.CartBean;
import com.example.administrator.dmtest.bean.UpdateCartInput;
import com.example.administrator.dmtest.mvp.contract.CartContract;
import com.example.administrator.dmtest.mvp.model.CartModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CartPresenter extends CartContract.Presenter {
    public CartPresenter(CartContract.View view, CartModel model) {
        super(view, model);
    }

    @Override
    public void addCart(AddCartInput input) {
        model.addCart(input,new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            protected void onSuccess(String s) {
                if (isAttach)view.showAddCartResult(s);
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

    @Override
    public void deleteCart(String cartId) {
        model.deleteCart(cartId,new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            protected void onSuccess(String s) {
                if (isAttach)view.showDeleteCartResult(s);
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

    @Override
    public void changeCartNumber(UpdateCartInput input) {
        // The new quantity travels inside UpdateCartInput; the reply string is passed on
        // unchanged.
        model.changeCartNumber(input,new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            protected void onSuccess(String s) {
                if (isAttach)view.showChangeCartNumberResult(s);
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

    @Override
    public void clearCart() {
        // clearCart maps to model.deleteAllCart, which takes no input, unlike deleteCart, which
        // sends a single cart id.
        model.deleteAllCart(new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(String s) {
                if (isAttach)view.showClearCartResult(s);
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

    @Override
    public void getCartList() {
        // The list arrives typed as List<CartBean> and is forwarded whole.
        model.getCartList(new DataObserver<List<CartBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            protected void onSuccess(List<CartBean> cartBeans) {
                if (isAttach)view.showGetCartListResult(cartBeans);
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

    @Override
    public void getCartNumber() {
        // getCartNumber calls model.updateCartNumber, which reports an Integer count that the view
        // receives through showGetCartNumberResult.
        model.updateCartNumber(new DataObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            protected void onSuccess(Integer integer) {
                if (isAttach)view.showGetCartNumberResult(integer);
            }
            @Override
            protected void onFinish() {

            }
            @Override
            public void onError(String message) {
                // As in the other methods, a failure only shows the message; this presenter does
                // not touch the count already on screen.
                if (isAttach)view.showToast(message);
            }
        });
    }
}
