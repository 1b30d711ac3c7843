/*
 * Drives a phone-number sign-up screen. Tapping send-code starts a 60-second lockout on the code
 * button. The register button validates input locally before calling the register presenter, and a
 * successful registration stores the credentials and logs in at once. Three presenters, each built
 * with AccountModel.newInstance(), are passed to addPresenter in initData. The fields code, phone
 * and password carry state between the asynchronous callbacks: code comes from the send-code
 * result and is checked in onClick, while phone and password are read in onClick and reused after
 * registration.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.bean.LoginInput;
import com.example.administrator.dmtest.bean.RegisterInput;
import com.example.administrator.dmtest.bean.SendCodeInput;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.contract.LoginContract;
import com.example.administrator.dmtest.mvp.contract.RegisterContract;
import com.example.administrator.dmtest.mvp.contract.SendCodeContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.presenter.LoginPresenter;
import com.example.administrator.dmtest.mvp.presenter.RegisterPresenter;
import com.example.administrator.dmtest.mvp.presenter.SendCodePresenter;
import com.example.administrator.dmtest.ui.activity.AgreementActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.PolicyActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.zgg.commonlibrary.base.AppManager;
import com.zgg.commonlibrary.utils.ValidateUtils;

/**
 * 注册
 */
public class RegisterFragment extends BaseFragment implements SendCodeContract.View, RegisterContract.View, LoginContract.View {

    /**
     * The view fields are package-visible so the matching view binding class can assign them, and
     * initData dereferences them, so binding must happen first.
     */
    EditText etName;
    EditText etPassword;
    TextView resistSendCode;
    EditText etCode;
    CheckBox checkBox;
    TextView tvAgreement;
    TextView tvPrivacyPolicy;

    TextView tvAnd;
    Button btnRegister;
    TextView tvAlert;
    TextView tvPhone;

    private SendCodePresenter sendCodePresenter;
    /**
     * Holds the value from the last successful send-code result; while it is still null, no typed
     * code can equal it, so registration stops at the code check.
     */
    private String code;
    private String password;
    private String phone;
    private RegisterPresenter registerPresenter;
    private LoginPresenter loginPresenter;


    /**
     * Lockout length in seconds. It is declared before cdTimer, so it already holds 60 when the
     * timer's initializer reads it, giving 60000 ms in 1000 ms ticks; changing it later does not
     * affect the timer already built.
     */
    int time = 60;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register, container, false);
    }

    public static RegisterFragment newInstance(){
        return new RegisterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Resets every bound text view to the default typeface, then creates the presenters and hands
     * each one to addPresenter.
     */
    @Override
    protected void initData() {
        etName.setTypeface(Typeface.DEFAULT);
        etPassword.setTypeface(Typeface.DEFAULT);
        resistSendCode.setTypeface(Typeface.DEFAULT);
        etCode.setTypeface(Typeface.DEFAULT);
        checkBox.setTypeface(Typeface.DEFAULT);
        tvAlert.setTypeface(Typeface.DEFAULT);
        tvPhone.setTypeface(Typeface.DEFAULT);
        btnRegister.setTypeface(Typeface.DEFAULT);
        tvAgreement.setTypeface(Typeface.DEFAULT);
        tvPrivacyPolicy.setTypeface(Typeface.DEFAULT);
        tvAnd.setTypeface(Typeface.DEFAULT);
        sendCodePresenter = new SendCodePresenter(this, AccountModel.newInstance());
        addPresenter(sendCodePresenter);

        registerPresenter = new RegisterPresenter(this, AccountModel.newInstance());
        addPresenter(registerPresenter);

        loginPresenter = new LoginPresenter(this, AccountModel.newInstance());
        addPresenter(loginPresenter);
    }

    /**
     * Keeps the returned code for comparison and disables the send button before starting the
     * countdown, so it cannot be tapped again until onFinish re-enables it.
     */
    @Override
    public void showSendCodeResult(String result) {
        showToast("获取成功");
        code = result;
        setEnable(false);
        cdTimer.start();
    }

    /**
     * Cancelling the timer stops further onTick calls from writing to the send-code view after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cdTimer.cancel();
    }

    /**
     * onTick shows whole seconds left through integer division, so 59999 ms shows 59; onFinish
     * restores the label and re-enables the button.
     */
    private CountDownTimer cdTimer = new CountDownTimer(time * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            resistSendCode.setText("(" + millisUntilFinished / 1000 + ")后重新获取");
        }

        @Override
        public void onFinish() {
            setEnable(true);
            resistSendCode.setText("获取验证码");
        }
    };


    /**
     * One handler serves the four clickable views. For send-code, only the phone format is checked
     * before the request, built with 0 as its second argument. For register, the checks run in
     * order and stop at the first failure: empty phone, invalid phone, empty password, a password
     * under 6 characters after trimming, empty code, code not equal to the stored one, then the
     * unticked agreement box. For example, a valid phone with the password "12345" stops at the
     * length check.
     */
    public void onClick(View view) {
        SendCodeInput input;
        switch (view.getId()) {
            case R.id.tv_privacy_policy:
                startActivity(new Intent(mContext, PolicyActivity.class));
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(mContext, AgreementActivity.class));
                break;
            case R.id.resist_send_code:
                phone = etName.getText().toString().trim();
                if (ValidateUtils.isPhone(phone)) {
                    input = new SendCodeInput(phone, 0);
                    sendCodePresenter.sendCode(input);
                } else {
                    showToast("请输入正确手机号码");
                }
                break;
            case R.id.btn_register:
                phone = etName.getText().toString().trim();
                password = etPassword.getText().toString().trim();
                String inputCode = etCode.getText().toString().trim();
                if (phone.isEmpty()) {
                    showToast("手机号码不能为空！");
                    return;
                }
                if (!ValidateUtils.isPhone(phone)) {
                    showToast("请输入十一位的手机号码！");
                    return;
                }
                if (password.isEmpty()) {
                    showToast("密码不能为空！");
                    return;
                }
                if (password.length() < 6) {
                    showToast("请输入大于或等于六位数的密码！");
                    return;
                }
                if (inputCode.isEmpty()) {
                    showToast("验证码不能为空！");
                    return;
                }
                if (!inputCode.equals(code)) {
                    showToast("验证码错误");
                    return;
                }
                if (checkBox.isChecked()) {
                    // The stored code is sent, and at this point it equals the typed one.
                    RegisterInput registerInput = new RegisterInput(code, password, phone);
                    registerPresenter.register(registerInput);
                } else {
                    showToast("请先同意稻趣用户协议！");
                }
                break;
        }
    }

    /**
     * All activities tracked by AppManager are finished before MainActivity starts, so the
     * registration screens are closed behind the main screen.
     */
    @Override
    public void showLoginResult(UserBean result) {
        showToast("登录成功");
        AppManager.getAppManager().finishAllActivity();
        startActivity(new Intent().setClass(mContext, MainActivity.class));
    }

    @Override
    public void showLogoutResult(String result) {

    }

    /**
     * Saves the phone and password read during the last register click, then logs in with the same
     * pair; the outcome returns through showLoginResult.
     */
    @Override
    public void showRegisterResult(String result) {
        showToast("注册成功");
        DataUtil.setPhone(phone);
        DataUtil.setPassword(password);
        LoginInput input = new LoginInput(phone, password);
        loginPresenter.login(input);
    }

    /**
     * Both clickable and enabled are set, so the view neither takes taps nor looks active while
     * the countdown runs.
     */
    private void setEnable(boolean isSetEnable) {
        resistSendCode.setClickable(isSetEnable);
        resistSendCode.setEnabled(isSetEnable);
    }
}
