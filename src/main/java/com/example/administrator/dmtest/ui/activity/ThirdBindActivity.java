/*
 * Binds a phone number to a third-party login passed in the intent as a ThirdLoginInput. Sending a
 * code goes through SendCodePresenter; the code the server returns is stored, the send button is
 * disabled and a 60-second countdown starts. Confirm validates the phone and typed code against
 * that stored code and requires the agreement checkbox. It then fills the input and calls
 * ThirdLoginPresenter. On success the bind type is recorded, every open activity is finished and
 * MainActivity starts.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.SendCodeInput;
import com.example.administrator.dmtest.bean.ThirdLoginInput;
import com.example.administrator.dmtest.bean.UserResult;
import com.example.administrator.dmtest.mvp.contract.SendCodeContract;
import com.example.administrator.dmtest.mvp.contract.ThirdLoginContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.presenter.SendCodePresenter;
import com.example.administrator.dmtest.mvp.presenter.ThirdLoginPresenter;
import com.example.administrator.dmtest.uti.DataUtil;
import com.zgg.commonlibrary.base.AppManager;
import com.zgg.commonlibrary.utils.ValidateUtils;

public class ThirdBindActivity extends BaseActivity implements SendCodeContract.View , ThirdLoginContract.View {

    EditText etCode;
    TextView resistSendCode;
    EditText etPhone;
    Button registerConfirm;
    CheckBox checkBox;
    TextView tvAlert;
    TextView tvAgreement;
    TextView tvPrivacyPolicy;
    TextView tvAnd;

    private SendCodePresenter sendCodePresenter;
    private ThirdLoginPresenter thirdLoginPresenter;
    private String phone;
    private String edcode;
    /**
     * Code delivered by showSendCodeResult; it stays null until then, so confirm reports a wrong
     * code.
     */
    private String code;
    /**
     * Payload from the intent extra "item"; phone and code are filled in just before the login
     * call.
     */
    private ThirdLoginInput input;

    int time = 60;
    /**
     * The timer is built during field initialisation from time = 60, giving 60000 ms with 1000 ms
     * ticks; changing time later does not affect it.
     */
    private CountDownTimer cdTimer = new CountDownTimer(time * 1000, 1000) {

        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds, for example 59000 ms → "(59)".
            resistSendCode.setText("(" + millisUntilFinished / 1000 + ")后重新获取");
        }

        public void onFinish() {
            // Makes the send button clickable again once the countdown ends.
            setEnable(true);
            resistSendCode.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_bind);
    }

    @Override
    protected void initData() {
        // Each presenter gets its own AccountModel instance and is registered with the base
        // activity via addPresenter.
        sendCodePresenter = new SendCodePresenter(this, AccountModel.newInstance());
        addPresenter(sendCodePresenter);
        thirdLoginPresenter = new ThirdLoginPresenter(this, AccountModel.newInstance());
        addPresenter(thirdLoginPresenter);
        final Typeface tf = Typeface.DEFAULT;

        resistSendCode.setTypeface(tf);
        checkBox.setTypeface(tf);
        tvAlert.setTypeface(tf);
        registerConfirm.setTypeface(tf);
        tvAgreement.setTypeface(tf);
        tvPrivacyPolicy.setTypeface(tf);
        tvAnd.setTypeface(tf);
        etCode.setTypeface(tf);
        etPhone.setTypeface(tf);

        setTitle("绑定手机号");

        input = (ThirdLoginInput) getIntent().getSerializableExtra("item");
        // Without the payload, confirm could not fill phone and code, so the screen closes.
        if (input == null) {
            finish();
        }
    }


    @Override
    public void showSendCodeResult(String code) {
        showToast("获取成功");
        this.code = code;
        // Blocks resending while the countdown runs and enables confirm.
        setEnable(false);
        registerConfirm.setEnabled(true);
        cdTimer.start();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks from updating views after the activity is destroyed.
        cdTimer.cancel();
    }

    @Override
    public void showThirdLoginResult(UserResult result) {
        // Records the third-party type from the payload as bound.
        DataUtil.setBind(input.type);
        showToast("登录成功");
        // Clears every activity first so MainActivity becomes the only screen.
        AppManager.getAppManager().finishAllActivity();
        startActivity(new Intent().setClass(mContext, MainActivity.class));
    }

    public void onClick(View view) {
        // Both fields are read and trimmed on every click, whichever view was pressed.
        phone = etPhone.getText().toString().trim();
        edcode = etCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.resist_send_code:
                if (ValidateUtils.isPhone(phone)) {
                    // The 2 is passed as-is to the send-code request.
                    SendCodeInput input = new SendCodeInput(phone, 2);
                    sendCodePresenter.sendCode(input);
                } else {
                    showToast("请输入正确手机号码！");
                }
                break;

            case R.id.register_confirm:

                // Checks run in order: empty phone, phone format, empty code, code mismatch, then
                // agreement. Only the first failure is reported.
                if (phone.isEmpty()) {
                    showToast("手机号码不能为空！");
                } else if (!ValidateUtils.isPhone(phone)) {
                    showToast("请输入十一位的手机号码！");
                } else if (edcode.isEmpty()) {
                    showToast("验证码不能为空！");
                } else if (!edcode.equals(code)) {
                    showToast("验证码错误！");
                } else {
                    if (checkBox.isChecked()) {
                        input.phone = phone;
                        input.code = code;
                        thirdLoginPresenter.thirdLogin(input);
                    } else {
                        showToast("请同意稻趣用户协议！");
                    }
                }

                break;
            case R.id.tv_agreement:
                startActivity(new Intent().setClass(this, AgreementActivity.class));
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent().setClass(this, PolicyActivity.class));
                break;
        }
    }

    private void setEnable(boolean enable) {
        resistSendCode.setClickable(enable);
        resistSendCode.setEnabled(enable);
    }

    /**
     * Required by ThirdLoginContract.View; this screen does nothing with it.
     */
    @Override
    public void showThirdValidResult(UserResult result) {

    }
}
