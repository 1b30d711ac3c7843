/*
 * Runs a purchase flow over up to three child pages: a quantity page, a time-slot page used only
 * for reservations, and a payment-method page. It then creates the order and starts an Alipay or
 * WeChat payment. The buy button drives clickView, which advances selectItem and calls select to
 * show the matching page; on the last page it pays an order passed in, pays an order created on an
 * earlier tap, or creates a new one through OrderPresenter. showAddOrderResult asks PayPresenter
 * for payment info, and showGetPayInfoResult hands that string to aliPay or wxPay. Outcomes come
 * back through mHandler for Alipay or as EventBusPayMessage events, and each ends in paySuccess or
 * a toast.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.AddGoodsOrderInput;
import com.example.administrator.dmtest.base.AddOrderInput;
import com.example.administrator.dmtest.base.BaseDialogFragment;
import com.example.administrator.dmtest.base.GetPayInfoInput;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.EventBusPayMessage;
import com.example.administrator.dmtest.bean.GoodsOrderBean;
import com.example.administrator.dmtest.bean.HomeProjectDetailBean;
import com.example.administrator.dmtest.bean.OrderBean;
import com.example.administrator.dmtest.bean.PayResult;
import com.example.administrator.dmtest.bean.WxPayBean;
import com.example.administrator.dmtest.mvp.contract.OrderContract;
import com.example.administrator.dmtest.mvp.contract.PayContract;
import com.example.administrator.dmtest.mvp.model.OrderModel;
import com.example.administrator.dmtest.mvp.model.PayModel;
import com.example.administrator.dmtest.mvp.presenter.OrderPresenter;
import com.example.administrator.dmtest.mvp.presenter.PayPresenter;
import com.example.administrator.dmtest.ui.activity.GoodsDetailActivity;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.example.administrator.dmtest.ui.activity.OrderDetailActivity;
import com.example.administrator.dmtest.ui.fragment.pay.PayCountFragment;
import com.example.administrator.dmtest.ui.fragment.pay.PayModeFragment;
import com.example.administrator.dmtest.ui.fragment.pay.PayTimeFragment;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zgg.commonlibrary.base.AppManager;
import com.zgg.commonlibrary.utils.DensityUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDialogFragment extends BaseDialogFragment implements PayContract.View, OrderContract.View{


    /**
     * Buy/next button; bound from the layout, then restyled in initData and relabelled in
     * clickView as the step changes.
     */
    TextView tv_buy;

    private HomeProjectDetailBean bean;
    /**
     * Current step: 0 is quantity, 1 is time slot, 2 is payment method. clickView reads it, and
     * select may push it back to 1.
     */
    private int selectItem;
    /**
     * Payment method read from the payment page when paying; 1 selects Alipay and any other value
     * WeChat, as showGetPayInfoResult shows.
     */
    private int payType;
    private PayCountFragment itemFragment1;
    private PayTimeFragment itemFragment2;
    private PayModeFragment itemFragment3;
    private GetPayInfoInput getPayInfoInput;
    private PayPresenter payPresenter;
    /**
     * Id of the order being paid. It comes from the passed GetPayInfoInput or is set once addOrder
     * returns, so a later tap pays that order instead of creating another.
     */
    private String orderId;
    private String orderInfo;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Bound to the looper of the thread that builds the fragment, normally the main thread, so the
     * Alipay result posted from aliPay's worker thread is handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map returned by payV2; PayResult wraps it to decide
                    // whether the payment succeeded.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    if (payResult.isSuccess()) {
                        paySuccess();
                    } else {
                        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    Logger.d("resultInfo: " + resultInfo.toString());
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Read from the 'count' argument. It is forwarded to the order detail screen and, for a
     * passed-in order, marks the pay request with realOrder.
     */
    private boolean isGoods;
    private OrderPresenter orderPresenter;
    /**
     * Cached at tap time so showAddOrderResult, which runs later, can build the pay request with
     * the same amount.
     */
    private double totalPrice;
    private double settlementNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_buy, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animate_dialog);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Fixed height instead of wrap_content; 500 is converted to pixels with
        // DensityUtils.sp2px.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT
                        , DensityUtils.sp2px(mContext, 500)
        );
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so headChange receives EventBusPayMessage
        // events only while the dialog is alive.
        EventBus.getDefault().register(this);
        payPresenter = new PayPresenter(this, PayModel.newInstance());
        addPresenter(payPresenter);
        orderPresenter = new OrderPresenter(this, OrderModel.newInstance());
        addPresenter(orderPresenter);

        // Arguments: 'item' holds the product bean, 'type' the pay input of an existing order, and
        // 'count' whether it is a goods order.
        bean = (HomeProjectDetailBean) getArguments().getSerializable("item");
        getPayInfoInput = (GetPayInfoInput) getArguments().getSerializable("type");
        isGoods = getArguments().getBoolean("count", false);

        tv_buy.setTypeface(Typeface.DEFAULT);
        // With an existing order, the flow jumps straight to the payment page using that order's
        // id and amount; this branch never reads bean.
        if (getPayInfoInput != null) {
            orderId = getPayInfoInput.orderProductId;
            selectItem = 2;
            select(selectItem);
        } else {
            // A new purchase starts on the quantity page, because selectItem is still 0. The
            // button's look depends on whether the product is a reservation or goods.
            select(selectItem);
            tv_buy.setBackground(bean.isReservation == 1 || bean.isGoods ? mContext.getDrawable(R.drawable.appointment_bg)
                    : mContext.getDrawable(R.drawable.buy_bg));
            tv_buy.setText(bean.isReservation == 1 ? "选择时间段" : "购买");
        }


    }

    /**
     * Hides the first two pages and shows or creates the page for position, all inside one
     * transaction. The time and payment pages get a flip animation and a back-stack entry; the
     * quantity page gets neither. Returning early from the payment case without committing drops
     * the transaction, so the current page stays visible.
     */
    private void select(int position) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (itemFragment1 == null) {
                    itemFragment1 = PayCountFragment.newInstance(bean);
                    transaction.add(R.id.fl_content, itemFragment1);
                } else {
                    transaction.show(itemFragment1);
                }
                break;
            case 1:
                // The time page is built from the quantity page's chosen package and count, so
                // step 0 must have run first.
                if (bean.isReservation == 1) {
                    if (itemFragment2 == null) {
                        itemFragment2 = PayTimeFragment.newInstance(itemFragment1.productInfosBean, itemFragment1.count);
                        transaction.setCustomAnimations(R.animator.card_flip_right_in, R.animator.card_flip_right_out)
                                .addToBackStack(null);
                        transaction.add(R.id.fl_content, itemFragment2);
                        // This case commits and returns here because it ends before the shared
                        // commit below.
                        transaction.commit();
                        return;
                    } else {
                        transaction.setCustomAnimations(R.animator.card_flip_right_in, R.animator.card_flip_right_out)
                                .addToBackStack(null);
                        transaction.show(itemFragment2);
                        transaction.commit();
                        return;
                    }
                }
                // without reservation the time step is skipped and the pay mode page is shown
            case 2:

                // The amount is worked out only when the payment page is first built; a later
                // visit shows that same page with its original amount.
                if (itemFragment3 == null) {
                    String trim;
                    if (getPayInfoInput == null) {
                        BigDecimal bigDecimal1 = BigDecimal.valueOf(itemFragment1.price);
                        int count = itemFragment1.count;
                        if (bean.isReservation == 1) {
                            String str = itemFragment2.getStr();
                            // With no time slot picked, it shows a toast, steps back to 1 and
                            // abandons the transaction, so the time page stays on screen.
                            if (str == null) {
                                showToast("请选择预约时间段");
                                selectItem = 1;
                                return;
                            }
                            // Slots are comma-separated, and the total is count × slots × unit
                            // price rounded to two decimals. Example: count 2, two slots and price
                            // 49.995 give 4 × 50.00 = "200.00", which is also written back to the
                            // quantity page's input.
                            int length = 1;
                            if (str.contains(",")) {
                                String[] split = str.split(",");
                                length = split.length;
                            }
                            BigDecimal bigDecimal = new BigDecimal(count * length);
                            trim = bigDecimal.multiply(bigDecimal1.setScale(2,BigDecimal.ROUND_HALF_UP)).toString();
                            itemFragment1.input.totalPrice = Double.valueOf(trim);
                        } else {
                            // Without a reservation, the quantity page's own total is used as is.
                            trim = String.valueOf(itemFragment1.input.totalPrice);
                        }
                    } else {
                        // For a passed-in order, the amount is that order's payment.
                        trim = String.valueOf(getPayInfoInput.payment);
                    }
                    // The null check covers the passed-in order path, which never requires bean.
                    itemFragment3 = PayModeFragment.newInstance(trim, bean != null && bean.isReservation == 1);
                    transaction.setCustomAnimations(R.animator.card_flip_right_in, R.animator.card_flip_right_out)
                            .addToBackStack(null);
                    transaction.add(R.id.fl_content, itemFragment3);
                    break;
                } else {
                    transaction.setCustomAnimations(R.animator.card_flip_right_in, R.animator.card_flip_right_out)
                            .addToBackStack(null);
                    transaction.show(itemFragment3);
                    break;
                }
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Hides whichever of the quantity and time pages have been created.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (itemFragment1 != null) {
            transaction.hide(itemFragment1);
        }
        if (itemFragment2 != null) {
            transaction.hide(itemFragment2);
        }
    }

    /**
     * Handles the buy button and advances the flow. From step 0 it goes to the time page for
     * reservations or straight to payment; from step 1 it goes to payment; at step 2 it pays.
     * Example: for a product without reservation, one tap reaches payment and a second tap pays.
     */
    public void clickView(View view) {
        if (selectItem == 0) {
            selectItem = bean.isReservation == 1 ? 1 : 2;
            select(selectItem);
            if (bean.isReservation == 1) {
                tv_buy.setText("选择支付方式");
            }
        } else if (selectItem == 1) {
            selectItem = 2;
            select(selectItem);
            // select may have reset selectItem to 1 when no slot was chosen, so the label changes
            // only if the step really advanced.
            if (selectItem == 2) {
                tv_buy.setText("确定预约");
            }
        } else {
            // The chosen payment method is read before any request, because showGetPayInfoResult
            // branches on payType.
            payType = itemFragment3.type;
            if (getPayInfoInput != null) {
                getPayInfoInput.paymentType = payType;
                if (isGoods) {
                    getPayInfoInput.realOrder=(true);
                }
                payPresenter.getPayInfo(getPayInfoInput);
            } else {
                totalPrice = itemFragment1.input.totalPrice;
                // An order was already created on an earlier tap, so only new payment info is
                // requested.
                if (orderId != null) {
                    GetPayInfoInput getPayInfoInput = new GetPayInfoInput(payType, orderId, totalPrice);
                    if (bean.isGoods) {
                        getPayInfoInput.realOrder=(true);
                    }
                    payPresenter.getPayInfo(getPayInfoInput);
                } else {
                    // A reservation still needs a chosen slot at pay time.
                    if (bean.isReservation == 1 && itemFragment2.getStr() == null) {
                        showToast("请选择预约时间");
                        return;
                    }

                    AddOrderInput input = itemFragment1.input;
                    // A productInfoId on the quantity page's input means a package was chosen;
                    // otherwise a toast asks for one.
                    if (input != null && input.productInfoId != null) {
                        input.productId = bean.id;
                        input.isReservation = bean.isReservation;
                        if (bean.isReservation == 1) {
                            input.bookingTime = itemFragment2.getStr();
                        } else {
                            input.bookingTime = bean.limitTime;
                        }
                        Logger.d(input.toString());
                        // Services go through addOrder with the full input. Goods build an
                        // AddGoodsOrderInput holding the item id, prices, quantity and the bean's
                        // address id.
                        if (!bean.isGoods) {
                            orderPresenter.addOrder(input);
                        } else {
                            AddGoodsOrderInput goodsOrderInput = new AddGoodsOrderInput();
                            goodsOrderInput.itemInfoId = (input.productInfoId);
                            goodsOrderInput.price = input.price;
                            goodsOrderInput.totalPrice = input.totalPrice;
                            goodsOrderInput.num=input.num;
                            goodsOrderInput.addressId = bean.addressId;
                            orderPresenter.addGoodsOrder(goodsOrderInput);
                        }
                    } else {
                        showToast("请选择套餐");
                    }
                }
            }
        }
    }

    private void wxPay(String orderInfo) {
        // orderInfo is the JSON payment info from PayPresenter; its fields are copied into a
        // WeChat PayReq, which is then sent to the WeChat app.
        WxPayBean bean = new Gson().fromJson(orderInfo, WxPayBean.class);
        Logger.d(bean.toString());
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = bean.partnerid;
        request.prepayId = bean.prepayid;
        request.nonceStr = bean.noncestr;
        request.timeStamp = bean.timestamp;
        // A fixed package value, unlike the other request fields, which come from the payment
        // info.
        request.packageValue = "Sign=WXPay";
        request.sign = bean.sign;
        msgApi.sendReq(request);
    }


    /**
     * The refund and order-query callbacks are empty; this dialog acts only on order creation and
     * payment info.
     */
    @Override
    public void showRefundMoneyResult(String refundMoney) {

    }

    @Override
    public void showGetPayInfoResult(String orderInfo) {
        // payType 1 sends the info to Alipay; any other value sends it to WeChat.
        if (payType == 1) {
            aliPay(orderInfo);
        } else {
            wxPay(orderInfo);
        }
    }

    @Override
    public void showAddOrderResult(String orderId) {
        // A null id starts no payment. Otherwise the id is remembered and payment info is
        // requested with the amount cached in totalPrice.
        if (orderId != null) {
            this.orderId = orderId;
            GetPayInfoInput getPayInfoInput = new GetPayInfoInput(payType, this.orderId, totalPrice);
            if (bean.isGoods) {
                getPayInfoInput.realOrder=(true);
            }
            payPresenter.getPayInfo(getPayInfoInput);
        }
    }

    @Override
    public void showRefundOrderResult(String s) {

    }

    @Override
    public void showGetOrderListResult(List<OrderBean> beans) {

    }

    @Override
    public void showGetOrderDetailResult(OrderBean bean) {

    }

    @Override
    public void showCancelOrderResult(String s) {

    }

    @Override
    public void showGetGoodsOrderDetailResult(GoodsOrderBean goodsOrderBean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Payment outcome, delivered on the main thread: 0 means success, -1 shows a failure toast and
     * keeps the dialog open, and -2 means cancelled, which shows a toast and closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(EventBusPayMessage event) {
        switch (event.getCode()) {
            case 0:
                paySuccess();
                break;
            case -1:
                showToast("支付失败");
                break;
            case -2:
                showToast("支付取消，请尽快前往订单支付哦~");
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Posts a plain EventBusMessage to other subscribers, then opens the order detail for orderId
     * and isGoods. It closes the dialog and finishes any open product or goods detail screens, so
     * back does not return to them.
     */
    private void paySuccess() {
        EventBus.getDefault().post(new EventBusMessage());
        showToast("支付成功");
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("item", orderId);
        intent.putExtra("type", isGoods);
        startActivity(intent);
        dismiss();
        AppManager.getAppManager().finishActivity(HomeProjectDetailActivity.class);
        AppManager.getAppManager().finishActivity(GoodsDetailActivity.class);
    }

    /**
     * payV2 blocks until the Alipay flow finishes, so it runs on a new thread; the result map is
     * posted to mHandler with SDK_PAY_FLAG and handled on its looper.
     */
    public void aliPay(String payInfo) {


        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
