/*
 * Resets a password in two steps. A valid phone sends a code request, and showSendCodeResult
 * stores the returned code and locks the send button for 60 seconds. submit checks the form in
 * order and stops at the first error, compares the typed code with the stored one, and only then
 * calls forgetPassword, whose result shows a toast and finishes.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.ForgetPasswordInput;
import com.example.administrator.dmtest.bean.SendCodeInput;
import com.example.administrator.dmtest.mvp.contract.ForgetPasswordContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.presenter.ForgetPasswordPresenter;
import com.zgg.commonlibrary.utils.ValidateUtils;

/**
 * Sets a new password for a phone after an SMS code check, then returns to the login screen.
 */
public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordContract.View {
    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private TextView tvSendCode;
    private ForgetPasswordPresenter presenter;
    /**
     * The code from the last send reply; it is null until a reply arrives, so submit rejects every
     * code typed before that.
     */
    private String code;

    /**
     * Counts down 60 s in 1 s ticks and shows whole seconds left, rounded down by integer
     * division, so 59999 ms shows 59; onFinish enables the button again.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setText("(" + millisUntilFinished / 1000 + ")后重新获取");
        }

        @Override
        public void onFinish() {
            tvSendCode.setEnabled(true);
            tvSendCode.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
    }

    @Override
    protected void initData() {
        setTitle("忘记密码");
        addPresenter(presenter = new ForgetPasswordPresenter(this, AccountModel.newInstance()));
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        tvSendCode = findViewById(R.id.tv_send_code);
        tvSendCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            // Only a phone that passes ValidateUtils.isPhone sends a request; otherwise the user
            // gets a toast.
            if (ValidateUtils.isPhone(phone)) {
                // type 1: the code is for a password reset
                presenter.sendCode(new SendCodeInput(phone, 1));
            } else {
                showToast("请输入正确手机号码");
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        String inputCode = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The checks run in this order, and only the first failure is shown.
        if (phone.isEmpty()) {
            showToast("手机号码不能为空！");
        } else if (!ValidateUtils.isPhone(phone)) {
            showToast("请输入十一位的手机号码！");
        } else if (inputCode.isEmpty()) {
            showToast("验证码不能为空！");
        } else if (!inputCode.equals(code)) {
            showToast("验证码错误");
        } else if (password.isEmpty()) {
            showToast("密码不能为空！");
        } else if (password.length() < 6) {
            showToast("请输入大于或等于六位数的密码！");
        } else {
            presenter.forgetPassword(new ForgetPasswordInput(phone, password, inputCode));
        }
    }

    @Override
    public void showSendCodeResult(String result) {
        showToast("获取成功");
        code = result;
        // The button stays disabled until the timer's onFinish, about 60 s later.
        tvSendCode.setEnabled(false);
        cdTimer.start();
    }

    @Override
    public void showForgetPasswordResult(String result) {
        showToast("密码修改成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks, which would otherwise keep updating tvSendCode after the
        // activity is gone.
        cdTimer.cancel();
    }
}
