/*
 * Links a cart screen to its presenter: the View takes the cart list, the item count and a message
 * for each change, add, delete and clear action, and the Presenter, created with that View and a
 * CartModel, declares the six matching requests. The requests return nothing, and getCartList,
 * getCartNumber and clearCart take no input, so the caller passes no context for them.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.AddCartInput;
import com.example.administrator.dmtest.bean.CartBean;
import com.example.administrator.dmtest.bean.UpdateCartInput;
import com.example.administrator.dmtest.mvp.model.CartModel;

import java.util.List;

public interface CartContract {
    /**
     * Callbacks for the cart requests; the count arrives as an int, while the other outcomes
     * arrive as a CartBean list or a message string.
     */
    interface View extends BaseView {

        /**
         * 获取购物车列表结果
         * @param carts
         */
        void showGetCartListResult(List<CartBean> carts);

        /**
         * 更改购物车数量结果
         * @param msg
         */
        void showChangeCartNumberResult(String msg);

        /**
         * 添加购物车结果
         * @param msg
         */
        void showAddCartResult(String msg);

        /**
         * 删除购物车结果
         * @param msg
         */
        void showDeleteCartResult(String msg);

        /**
         * 获取购物车数量结果
         * @param num
         */
        void showGetCartNumberResult(int num);

        /**
         * 清除购物车结果
         */
        void showClearCartResult(String msg);
    }

    /**
     * Binds BasePresenter to this View and CartModel; the constructor passes both straight to the
     * base class.
     */
    abstract class Presenter extends BasePresenter<View, CartModel> {
        public Presenter(View baseView, CartModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * 获取购物车列表
         */
        public abstract void getCartList();

        /**
         * 更改购物车数量
         * @param updateCartInput
         */
        public abstract void changeCartNumber(UpdateCartInput updateCartInput);

        /**
         * 添加购物车
         * @param addCartInput
         */
        public abstract void addCart(AddCartInput addCartInput);

        /**
         * 删除购物车
         * @param cartId
         */
        public abstract void deleteCart(String cartId);

        /**
         * 获取购物车个数
         */
        public abstract void getCartNumber();

        /**
         * 清除购物车
         */
        public abstract void clearCart();

    }

}
