/*
 * Shows a price received as a string and records which payment option the user picks in the public
 * field type. initData reads the price and an appointment flag from the arguments and applies a
 * two-colour gradient to the price when the flag is set. It then maps radio button ids to type
 * values and sets default typefaces.
 */
package com.example.administrator.dmtest.ui.fragment.pay;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.widget.GradientTextView;
import com.orhanobut.logger.Logger;

/**
 * 购买预约 - 支付方式选择
 */
public class PayModeFragment extends BaseFragment {
    public static final String TAG = PayModeFragment.class.getName();
    RadioGroup rg_pay_mode;
    GradientTextView tvPrice;
    TextView tvMode;

    private String price;
    private boolean isAppointment;

    /**
     * Stays 2 until the radio group reports rb_ali_pay, which sets 1; rb_wx_pay sets 2 again.
     */
    public int type = 2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_mode, container, false);
    }

    /**
     * 创建实例
     *
     * @param item 传递的参数
     * @return 一个新的fragment
     */
    public static PayModeFragment newInstance(String item, boolean isAppointment) {
        PayModeFragment fragment = new PayModeFragment();
        Bundle args = new Bundle();
        args.putString("item", item);
        args.putBoolean("type", isAppointment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        price = getArguments().getString("item");
        isAppointment = getArguments().getBoolean("type");
        if (isAppointment) {
            // Appointments get this two-colour gradient; otherwise the view keeps whatever colours
            // it already has.
            tvPrice.setmColorList(new int[]{0xFFD843C9, 0xFFFF7A7A});
        }
        rg_pay_mode.setOnCheckedChangeListener((radioGroup, i) -> {
            // Checked ids other than these two leave type unchanged.
            switch (i) {
                case R.id.rb_ali_pay:
                    Logger.d("阿里支付");
                    type = 1;
                    break;
                case R.id.rb_wx_pay:
                    Logger.d("微信支付");
                    type = 2;
                    break;
            }
        });
        tvPrice.setTypeface(Typeface.DEFAULT);
        tvMode.setTypeface(Typeface.DEFAULT);
        // The price string is shown as given after the currency sign, with no number formatting.
        tvPrice.setText("￥" + price);
    }

}
