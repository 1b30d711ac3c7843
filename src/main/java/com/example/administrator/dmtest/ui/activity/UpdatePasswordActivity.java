/*
 * Lets the user change the password. updatePassword checks the typed old password against the
 * locally stored one and requires a non-empty new password before asking UserInfoPresenter to
 * update it. The presenter's success callback stores the new password locally and closes the
 * screen.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.UpdatePasswordInput;
import com.example.administrator.dmtest.bean.UserInfoBean;
import com.example.administrator.dmtest.mvp.contract.UserInfoContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.presenter.UserInfoPresenter;
import com.example.administrator.dmtest.uti.DataUtil;

/**
 * 修改密码
 *
 */
public class UpdatePasswordActivity extends BaseActivity implements UserInfoContract.View {

    EditText et_old;
    EditText et_new;
    private UserInfoPresenter userInfoPresenter;
    /**
     * Kept in a field so the success callback can store it after the server accepts it.
     */
    private String newP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
    }

    @Override
    protected void initData() {
        setTitle("修改密码");

        userInfoPresenter = new UserInfoPresenter(this, AccountModel.newInstance());
        addPresenter(userInfoPresenter);
    }

    public void updatePassword(View view) {
        String oldP = et_old.getText().toString();
        newP = et_new.getText().toString();
        // The old password is compared with the locally stored copy, not checked by the server
        // first.
        String password = DataUtil.getPassword();
        // Checks run in order: old empty, old mismatched, new empty. Only the first failure shows
        // a toast.
        if (TextUtils.isEmpty(oldP)) {
            showToast("请输入原密码");
        } else if (!oldP.equals(password)) {
            showToast("原密码错误");
        } else if (TextUtils.isEmpty(newP)) {
            showToast("请输入新密码");
        } else {
            // The new password comes first and the old second in this constructor.
            userInfoPresenter.updatePassword(new UpdatePasswordInput(newP,oldP));
        }
    }

    @Override
    public void showUpdatePasswordResult(String result) {
        // Updates the local copy so the next change compares against the new value.
        DataUtil.setPassword(newP);
        showToast("修改成功");
        finish();
    }


    /**
     * Required by UserInfoContract.View; this screen leaves it empty.
     */
    @Override
    public void showGetUserInfoResult(UserInfoBean userInfoBean) {

    }

    @Override
    public void showUpdateUserInfoResult(String result) {

    }
}
