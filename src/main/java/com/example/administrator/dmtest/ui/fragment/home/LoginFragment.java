/*
 * Login screen: initData prefills the phone and password saved by DataUtil, clickView routes the
 * login and forgot-password taps, and inputValidate checks the input before LoginPresenter sends
 * it. A successful login comes back through showLoginResult, which calls AppManager's
 * finishAllActivity and then starts MainActivity.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.bean.LoginInput;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.contract.LoginContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.presenter.LoginPresenter;
import com.example.administrator.dmtest.ui.activity.ForgetPasswordActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.zgg.commonlibrary.base.AppManager;
import com.zgg.commonlibrary.utils.KeyboardUtil;
import com.zgg.commonlibrary.utils.ValidateUtils;

/**
 * Des:登录界面
 */

public class LoginFragment extends BaseFragment implements LoginContract.View {
    public static final String TAG = LoginFragment.class.getName();
    /**
     * Package-private so LoginFragment_ViewBinding can assign them; they are null while the view
     * is unbound.
     */
    EditText etName;
    EditText etPassword;
    TextView tvForgetPassword;
    TextView tvPhone;
    Button btnLogin;
    private LoginPresenter loginPresenter;
    /**
     * Last values read by inputValidate; they are stored even when validation then stops.
     */
    String password;
    String phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        return view;
    }

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        tvPhone.setTypeface(Typeface.DEFAULT);
        etPassword.setTypeface(Typeface.DEFAULT);
        etName.setTypeface(Typeface.DEFAULT);
        btnLogin.setTypeface(Typeface.DEFAULT);
        tvForgetPassword.setTypeface(Typeface.DEFAULT);
        loginPresenter = new LoginPresenter(this, AccountModel.newInstance());
        addPresenter(loginPresenter);
        // This local shadows the phone field, which keeps its value. The password is filled only
        // when a saved phone exists, so an empty saved phone leaves both inputs blank.
        String phone = DataUtil.getPhone();
        if (!TextUtils.isEmpty(phone)){
            etName.setText(phone);
            etPassword.setText(DataUtil.getPassword());
        }
    }

    /**
     * Shared click handler for the login button and the forgot-password link bound in
     * LoginFragment_ViewBinding; any other id is ignored. The keyboard is closed before validation
     * runs.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                KeyboardUtil.closeKeyboard(getActivity());
                inputValidate();
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(mContext, ForgetPasswordActivity.class));
                break;
        }
    }

    /**
     * Checks in order: phone not empty, phone passing ValidateUtils.isPhone, password not empty.
     * The first failure shows its toast and returns, so at most one message appears and no request
     * is sent. The password gets only the empty check, with no format rule.
     */
    private void inputValidate() {
        password = etPassword.getText().toString();
        phone = etName.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空！");
            return;
        }
        if (!ValidateUtils.isPhone(phone)) {
            showToast("请输入正确的手机号码！");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空！");
            return;
        }
        LoginInput loginInput = new LoginInput(phone, password);
        loginPresenter.login(loginInput);
    }

    @Override
    public void showLoginResult(UserBean data) {
        // The new activity is started after finishAllActivity, so it is not among the activities
        // that call closes.
        showToast("登录成功");
        AppManager.getAppManager().finishAllActivity();
        startActivity(new Intent().setClass(mContext, MainActivity.class));
    }


    @Override
    public void showLogoutResult(String data) {

    }
}
