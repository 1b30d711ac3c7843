/*
 * Shows one order from the Serializable "item" extra with its product and amount paid, and submits
 * a refund request for it through PayPresenter. The amount field starts at the full payment, so
 * asking for a partial refund means editing it. On success the screen shows a toast, posts
 * EventBusFlushMessage on the default EventBus and closes.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.EventBusFlushMessage;
import com.example.administrator.dmtest.bean.OrderBean;
import com.example.administrator.dmtest.bean.RefundInputBean;
import com.example.administrator.dmtest.mvp.contract.PayContract;
import com.example.administrator.dmtest.mvp.model.PayModel;
import com.example.administrator.dmtest.mvp.presenter.PayPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款: asks the merchant to refund a confirmed project order (extra "item" OrderBean).
 */
public class RefundActivity extends BaseActivity implements PayContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
    }

    @Override
    protected void initData() {
        setTitle("申请退款");
        PayPresenter presenter = new PayPresenter(this, PayModel.newInstance());
        addPresenter(presenter);
        // The extra is required: without it item is null and the first field read below throws
        // NullPointerException.
        OrderBean item = (OrderBean) getIntent().getSerializableExtra("item");
        EditText etMoney = findViewById(R.id.et_money);
        EditText etReason = findViewById(R.id.et_reason);
        ((TextView) findViewById(R.id.tv_name)).setText(item.productName + " " + item.productInfoName + "\n实付：￥" + item.payment);
        etMoney.setText(item.payment);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            RefundInputBean bean = new RefundInputBean();
            // The order's own code and its payment code identify the trade in the request.
            bean.outTradeNo = item.orderCode;
            bean.tradeNo = item.payCode;
            // Both values are trimmed but not checked here; an empty amount or reason is submitted
            // as it is.
            bean.refundAmount = etMoney.getText().toString().trim();
            bean.refundReason = etReason.getText().toString().trim();
            // paymentType 1 is Alipay (refundType 2), otherwise WeChat (refundType 1)
            bean.refundType = item.paymentType == 1 ? 2 : 1;
            presenter.refundMoney(bean);
        });
    }

    @Override
    public void showRefundMoneyResult(String msg) {
        // msg is ignored; the toast text is fixed.
        showToast("退款申请已提交，等待商户审核");
        EventBus.getDefault().post(new EventBusFlushMessage());
        finish();
    }

    @Override
    public void showGetPayInfoResult(String msg) {
    }

    @Override
    public void showRefundOrderResult(String msg) {
    }
}
