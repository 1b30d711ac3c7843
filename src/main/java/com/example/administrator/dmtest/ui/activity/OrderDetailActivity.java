/*
 * Shows the details of one order, either a service order (OrderBean) or a goods order
 * (GoodsOrderBean), chosen by the "type" intent extra. initData reads the order id and asks
 * OrderPresenter for the matching detail. The presenter calls back showGetOrderDetailResult or
 * showGetGoodsOrderDetailResult, which store the bean and fill the views through setOrderData or
 * setGoodsOrderData. loadCode, toPay and clickView then read the stored bean, status and isGoods
 * flag, so those actions only work after the detail callback has run. A successful cancel is
 * broadcast over EventBus and closes the screen, and any EventBusMessage also closes it.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bertsir.zbar.QRUtils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.GetPayInfoInput;
import com.example.administrator.dmtest.bean.EventBusFlushMessage;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.GetGoodsOrderDetailInput;
import com.example.administrator.dmtest.bean.GoodsOrderBean;
import com.example.administrator.dmtest.bean.OrderBean;
import com.example.administrator.dmtest.mvp.contract.GoodsOrderContract;
import com.example.administrator.dmtest.mvp.contract.OrderContract;
import com.example.administrator.dmtest.mvp.model.OrderModel;
import com.example.administrator.dmtest.mvp.presenter.GoodsOrderPresenter;
import com.example.administrator.dmtest.mvp.presenter.OrderPresenter;
import com.example.administrator.dmtest.ui.dialog.PayDialogFragment;
import com.example.administrator.dmtest.uti.PermissionConstant;
import com.yanzhenjie.permission.AndPermission;
import com.zgg.commonlibrary.utils.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements
        OrderContract.View, GoodsOrderContract.View {

    /**
     * Handles service-order detail and cancel calls, and is also used to request the goods-order
     * detail in initData.
     */
    private OrderPresenter orderPresenter;
    /**
     * Used only to cancel goods orders; its result also arrives in showCancelOrderResult.
     */
    private GoodsOrderPresenter goodsOrderPresenter;
    private OrderBean orderBean;
    private GoodsOrderBean goodsOrderBean;
    /**
     * Service-order status as last shown; clickView compares it with 1 to choose between
     * cancelling and calling the shop.
     */
    private int orderState;
    /**
     * Goods-order status as last shown; clickView uses it the same way as orderState.
     */
    private int goodsState;
    private String orderId;
    /**
     * True for a goods order; it decides which bean loadCode, toPay and clickView read.
     */
    private boolean isGoods;
    /**
     * When true, the goods refund status replaces the status text.
     */
    private boolean isRefund;

    /**
     * OrderDetailActivity_ViewBinding fills these, which is why they stay package-private; they
     * are null before binding and after unbind.
     */
    TextView tv_name;
    TextView tv_menu;
    TextView tv_count;
    TextView tv_use;
    TextView tv_price;
    TextView tv_user_name;
    TextView tv_order;
    TextView tv_buy_time;
    TextView tv_pay_time;
    TextView tv_done_time;
    LinearLayout ll_pay;
    TextView tv_state;
    TextView tv_code;
    ImageView iv_code;
    LinearLayout ll_code;
    TextView tv_seller;
    TextView tv_mode;
    TextView tv_use_time;
    TextView tv_service;
    TextView tv_pay;
    TextView tv_price2;
    TextView tvCodeText;
    TextView tvCopyCode;

    /**
     * QR bitmap made by loadCode and recycled in onDestroy.
     */
    private Bitmap qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout that holds every view id the binding looks up.
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void initData() {
        // Registers for headChange; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Both presenters report back to this activity, which implements both contract views.
        orderPresenter = new OrderPresenter(this, OrderModel.newInstance());
        addPresenter(orderPresenter);

        goodsOrderPresenter = new GoodsOrderPresenter(this, OrderModel.newInstance());
        addPresenter(goodsOrderPresenter);

        setTitle("订单详情");

        // Extras: "item" is the order id, "type" marks a goods order and "count" marks a refund
        // view.
        orderId = getIntent().getStringExtra("item");
        isGoods = getIntent().getBooleanExtra("type", false);
        isRefund = getIntent().getBooleanExtra("count", false);

        // A missing id closes the screen at once, but setDefaultTextType below still runs.
        if (orderId != null) {
            if (isGoods) {
                // Goods orders have no validity period, so that row is hidden.
                tv_use_time.setVisibility(View.GONE);

                // The goods detail is requested through orderPresenter, and the reply arrives in
                // showGetGoodsOrderDetailResult.
                orderPresenter.getGoodsOrderDetail(new GetGoodsOrderDetailInput(orderId));
            } else {
                orderPresenter.getOrderDetail(orderId);
            }
        } else {
            finish();
        }
        setDefaultTextType();
    }

    /**
     * 默认所有文字格式
     */
    private void setDefaultTextType() {
        // Sets every label to the default typeface, whatever the layout gives them.
        tv_name.setTypeface(Typeface.DEFAULT);
        tvCodeText.setTypeface(Typeface.DEFAULT);
        tvCopyCode.setTypeface(Typeface.DEFAULT);
        tv_menu.setTypeface(Typeface.DEFAULT);
        tv_count.setTypeface(Typeface.DEFAULT);
        tv_use.setTypeface(Typeface.DEFAULT);
        tv_price.setTypeface(Typeface.DEFAULT);
        tv_user_name.setTypeface(Typeface.DEFAULT);
        tv_buy_time.setTypeface(Typeface.DEFAULT);
        tv_pay_time.setTypeface(Typeface.DEFAULT);
        tv_done_time.setTypeface(Typeface.DEFAULT);
        tv_state.setTypeface(Typeface.DEFAULT);
        tv_code.setTypeface(Typeface.DEFAULT);
        tv_seller.setTypeface(Typeface.DEFAULT);
        tv_mode.setTypeface(Typeface.DEFAULT);
        tv_service.setTypeface(Typeface.DEFAULT);
        tv_use_time.setTypeface(Typeface.DEFAULT);
        tv_order.setTypeface(Typeface.DEFAULT);
        tv_pay.setTypeface(Typeface.DEFAULT);
        tv_price2.setTypeface(Typeface.DEFAULT);
    }

    //设置订单信息
    private void setOrderData() {
        // Called only from showGetOrderDetailResult; a null bean leaves every view unchanged.
        if (null != orderBean) {
            tv_name.setText("项目名称： " + orderBean.productName);

            tv_menu.setText("套餐名称:  " + orderBean.productInfoName);

            tv_count.setText("购买数量： " + orderBean.num);

            orderState = orderBean.status;

            // Status 1 turns tv_seller into a cancel button and shows the pay panel, status 3
            // shows the QR code, and status 5 also fills the done time. Unknown values leave the
            // status text as it was.
            switch (orderState) {
                case 1://待支付

                    tv_state.setText("待支付");

                    tv_seller.setText("取消订单");

                    ll_pay.setVisibility(View.VISIBLE);

                    break;
                case 2://已付款

                    tv_state.setText("已付款");

                    // paymentType 1 picks the 支付宝 label; every other value falls through to 微信.
                    String mode = orderBean.paymentType == 1 ? "支付方式： 支付宝" : "支付方式： 微信";

                    tv_mode.setText(mode);

                    break;
                case 3://已支付

                    tv_state.setText("已支付");

                    loadCode();

                    break;
                case 4://退款中

                    tv_state.setText("退款中");

                    break;
                case -1://已过期

                    tv_state.setText("已过期");

                    break;
                case 5://退款完成

                    tv_state.setText("已退款");

                    tv_done_time.setText("完成时间：" + TimeUtils.dateToString(orderBean.createTime));

                    break;
                case 6://已完成

                    tv_state.setText("已完成");

                    break;
                case 7://已关闭

                    tv_state.setText("已关闭");

                    break;
                default:
                    break;
            }

            tv_price.setText("￥" + orderBean.payment);

            // The shop number is "1", then zeros, then shopId. For shopId "123" the loop runs for
            // i = 1..3, giving "1000" + "123" = "1000123", seven characters in all. An id of seven
            // or more digits gets no zeros, e.g. "1" + "1234567".
            String shopId = orderBean.shopId;

            StringBuilder builder = new StringBuilder();

            builder.append("1");

            if (shopId.length() < 7) {//不足7位，前面补0
                for (int i = 1; i < 7 - shopId.length(); i++) {
                    builder.append("0");
                }
            }

            tv_user_name.setText("商家编号： " + builder + shopId);

            tv_order.setText("订单号：" + orderBean.orderCode);

            tv_buy_time.setText("下单时间： " + TimeUtils.dateToString(orderBean.createTime));

            // Zero means unpaid, so the pay-time label keeps its layout text.
            long paymentTime = orderBean.paymentTime;

            if (paymentTime != 0L) {
                tv_pay_time.setText("支付时间： " + TimeUtils.dateToString(paymentTime));
            }

            //说明是预约项目
            List<OrderBean.MenuBean> makeAppointmentList = orderBean.makeAppointmentList;

            // For appointment orders the contents are joined with commas and the trailing comma is
            // cut, so ["a", "b"] shows "a,b".
            if (makeAppointmentList != null) {
                //拼接有效天数
                StringBuilder valueBuilder = new StringBuilder();

                for (OrderBean.MenuBean bean : makeAppointmentList) {
                    valueBuilder.append(bean.content).append(",");
                }

                String value = valueBuilder.length() > 0 ? valueBuilder.substring(0, valueBuilder.length() - 1) : "";

                tv_use_time.setText("有效时间： " + value);

            } else {
                // Otherwise orderUseTime is parsed. With a comma, the first part loses its first
                // character and becomes the start, and the second part is the end, so "Xs,e" shows
                // "s至e". Without a comma but with "*", the first character is dropped and the rest
                // is a day count, so "*30" shows "30天内有效". Any other value leaves the row
                // unchanged.
                if (null != orderBean.orderUseTime) {
                    if (orderBean.orderUseTime.contains(",")) {
                        String endTime = orderBean.orderUseTime.split(",")[0];

                        String value = endTime.substring(1);

                        String time = orderBean.orderUseTime.split(",")[1];

                        tv_use_time.setText("有效时间： " + value + "至" + time);
                    } else if (orderBean.orderUseTime.contains("*")) {

                        String time = orderBean.orderUseTime.substring(1);

                        tv_use_time.setText("有效时间： " + time + "天内有效");

                    }
                }
            }
        }
    }

    //设置商品订单信息
    private void setGoodsOrderData() {
        // Called only from showGetGoodsOrderDetailResult; orderItem supplies the name, package and
        // count rows.
        if (null != goodsOrderBean) {
            GoodsOrderBean.OrderItemBean bean = goodsOrderBean.orderItem;

            tv_name.setText("商品名称： " + bean.itemName);

            tv_menu.setText("套餐名称:  " + bean.iteminfoName);

            tv_count.setText("购买数量： " + bean.num);

            goodsState = goodsOrderBean.orderStatus;

            // Goods status codes differ from service ones: here 2 shows the QR code, while 1 again
            // enables cancel and the pay panel.
            switch (goodsState) {
                case 1://待支付

                    tv_state.setText("待支付");

                    tv_seller.setText("取消订单");

                    ll_pay.setVisibility(View.VISIBLE);

                    break;
                case 2://已支付

                    tv_state.setText("已支付");

                    loadCode();

                    break;
                case 3://未发货

                    tv_state.setText("未发货");

                    break;
                case 4://已发货

                    tv_state.setText("已发货");

                    break;
                case 5://已完成

                    tv_state.setText("已完成");

                    break;
                case -1://已取消

                    tv_state.setText("已取消");

                    break;
                default:
                    break;
            }

            // Only on a refund view, an isRefund of 1, 2 or -1 overwrites the status text set
            // above; other values keep it.
            if (isRefund) {
                switch (goodsOrderBean.isRefund) {
                    case 1:
                        tv_state.setText("退款中");
                        break;
                    case 2:
                        tv_state.setText("退款成功");
                        break;
                    case -1:
                        tv_state.setText("退款失败");
                        break;
                }
            }

            tv_price.setText("￥" + goodsOrderBean.payment);

            // Same seven-character shop-number padding as in setOrderData.
            String shopId = goodsOrderBean.shopId;

            StringBuilder builder = new StringBuilder();

            builder.append("1");

            if (shopId.length() < 7) {//不足7位，前面补0
                for (int i = 1; i < 7 - shopId.length(); i++) {
                    builder.append("0");
                }
            }

            tv_user_name.setText("商家编号： " + builder + shopId);

            tv_order.setText("订单号：" + goodsOrderBean.orderCode);

            tv_buy_time.setText("下单时间： " + TimeUtils.dateToString(goodsOrderBean.createTime));

            long paymentTime = goodsOrderBean.paymentTime;

            if (paymentTime != 0L) {
                tv_pay_time.setText("支付时间： " + TimeUtils.dateToString(paymentTime));
            }
        }
    }

    //加载信息码
    private void loadCode() {
        //商品订单使用商品订单号
        String code = isGoods ? goodsOrderBean.orderCode : orderBean.orderCode;

        if (null != code) {

            ll_code.setVisibility(View.VISIBLE);

            // The app icon is drawn into the QR image as a logo.
            qrCode = QRUtils.getInstance().createQRCodeAddLogo(code,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_main));

            iv_code.setImageBitmap(qrCode);

            tv_code.setText(code);
        }
    }

    private void toPay() {
        // Both order kinds build the same input and differ only in which payment is read. payment
        // must parse as a decimal, or Double.parseDouble throws. The dialog gets the input under
        // "type" and isGoods under "count".
        GetPayInfoInput input;

        if (isGoods) {
            input = new GetPayInfoInput(2, orderId, Double.parseDouble(goodsOrderBean.payment));
        } else {
            input = new GetPayInfoInput(2, orderId, Double.parseDouble(orderBean.payment));
        }

        PayDialogFragment fragment = new PayDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("type", input);
        bundle.putBoolean("count", isGoods);
        fragment.setArguments(bundle);

        fragment.show(getSupportFragmentManager(), "");
    }

    public void clickView(View view) {
        // All four bound click targets arrive here from the binding's listeners.
        switch (view.getId()) {
            case R.id.ll_copy:
                String code = isGoods ? goodsOrderBean.orderCode : orderBean.orderCode;

                if (null != code) {
                    copy(code);
                }

                break;
            case R.id.tv_seller:
                // While the status is 1, tv_seller acts as the cancel button
                // (setOrderData/setGoodsOrderData set its text to 取消订单), and the inner break skips
                // the call. In any other status it dials the shop.
                if (isGoods) {
                    if (goodsState == 1) {
                        goodsOrderPresenter.cancelOrder(goodsOrderBean.orderCode);

                        break;
                    }
                    callPhone(goodsOrderBean.phone);
                } else {
                    if (orderState == 1) {
                        orderPresenter.cancelOrder(orderBean.orderCode);

                        break;
                    }
                    callPhone(orderBean.shopPhone);
                }
                break;
            case R.id.tv_service:
                // The service button always dials the same fixed number.
                callPhone("4000000000");
                break;
            case R.id.tv_pay:
                toPay();
                break;
            default:
                break;
        }
    }

    //复制订单编码
    private void copy(String code) {
        // "Label" is only the clip's description; the code is what gets pasted.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clip = ClipData.newPlainText("Label", code);

        cmb.setPrimaryClip(clip);

        showToast("复制成功");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initData, so the bus no longer delivers to this instance.
        EventBus.getDefault().unregister(this);

        // Frees the QR bitmap's memory now instead of waiting for collection.
        if (null != qrCode) {
            qrCode.recycle();
            qrCode = null;
        }
    }

    /**
     * Any EventBusMessage, whatever it holds, closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(EventBusMessage message) {
        finish();
    }

    /**
     * Stores the bean before filling the views, because later clicks read it.
     */
    @Override
    public void showGetOrderDetailResult(OrderBean bean) {
        orderBean = bean;

        setOrderData();
    }

    @Override
    public void showGetGoodsOrderDetailResult(GoodsOrderBean bean) {
        goodsOrderBean = bean;

        setGoodsOrderData();
    }

    /**
     * Posts EventBusFlushMessage so subscribers can reload, then closes. Both presenters report
     * here, so this serves service and goods cancels alike.
     */
    @Override
    public void showCancelOrderResult(String obj) {
        EventBus.getDefault().post(new EventBusFlushMessage());

        showToast("取消订单成功");

        finish();
    }

    /**
     * Asks for the call permission group first. When it is granted, the dialer opens with the
     * number filled in; ACTION_DIAL does not place the call. When it is denied, a toast is shown.
     */
    public void callPhone(final String phone) {
        AndPermission.with(mContext)
                .runtime()
                .permission(PermissionConstant.PERMISSIONS_OF_CALL)
                .onGranted(permissions -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                })
                .onDenied(permissions -> showToast("用户已禁止拨号权限"))
                .start();
    }

    /**
     * The add, list and receive callbacks are required by the two contracts but do nothing on this
     * screen.
     */
    @Override
    public void showAddOrderResult(String obj) {

    }

    @Override
    public void showGetOrderListResult(List<OrderBean> list) {

    }

    @Override
    public void showReceiveGoodsResult(String obj) {

    }

    @Override
    public void showGetGoodsOrderListResult(List<GoodsOrderBean> list) {

    }
}
