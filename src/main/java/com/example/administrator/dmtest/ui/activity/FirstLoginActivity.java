/*
 * Hosts the login and register fragments in one container and runs third-party sign-in. The two
 * tabs call showPage, which adds a fragment on first use and afterwards only shows or hides it, so
 * each keeps its input. A platform icon calls authorize, which clears the stored ShareSDK account
 * and asks for the user's profile; onComplete fills thirdInput and calls thirdValid.
 * showThirdValidResult then either passes thirdInput to ThirdBindActivity or records the bind type
 * and restarts at MainActivity. thirdInput is shared between the callback and the result, so each
 * result is read against the latest profile fetched.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.ThirdLoginInput;
import com.example.administrator.dmtest.bean.ThirdValidInput;
import com.example.administrator.dmtest.bean.UserResult;
import com.example.administrator.dmtest.mvp.contract.ThirdLoginContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.presenter.ThirdLoginPresenter;
import com.example.administrator.dmtest.ui.fragment.home.LoginFragment;
import com.example.administrator.dmtest.ui.fragment.home.RegisterFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.zgg.commonlibrary.base.AppManager;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Login, register and WeChat/Weibo/QQ sign-in; unknown third-party accounts go to ThirdBindActivity.
 */
public class FirstLoginActivity extends BaseActivity implements ThirdLoginContract.View {
    /**
     * The register fragment is tagged with its class name, while the login fragment uses its own
     * TAG constant.
     */
    private static final String REGISTER_TAG = RegisterFragment.class.getName();
    private TextView tvLogin;
    private TextView tvRegister;
    private ThirdLoginPresenter thirdLoginPresenter;
    /**
     * Filled in onComplete and read in showThirdValidResult; it holds the last profile fetched.
     */
    private ThirdLoginInput thirdInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
    }

    @Override
    protected void initData() {
        addPresenter(thirdLoginPresenter = new ThirdLoginPresenter(this, AccountModel.newInstance()));
        tvLogin = findViewById(R.id.tv_login);
        tvRegister = findViewById(R.id.tv_register);
        tvLogin.setOnClickListener(v -> showPage(true));
        tvRegister.setOnClickListener(v -> showPage(false));
        // Type codes as AccountSecurityActivity sends them: 1 WeChat, 2 Weibo, 3 QQ.
        findViewById(R.id.iv_wx).setOnClickListener(v -> authorize(1, Wechat.NAME));
        findViewById(R.id.iv_weibo).setOnClickListener(v -> authorize(2, SinaWeibo.NAME));
        findViewById(R.id.iv_qq).setOnClickListener(v -> authorize(3, QQ.NAME));
        // The login page is the one shown first.
        showPage(true);
    }

    private void showPage(boolean login) {
        FragmentManager fm = getSupportFragmentManager();
        String showTag = login ? LoginFragment.TAG : REGISTER_TAG;
        Fragment show = fm.findFragmentByTag(showTag);
        Fragment hide = fm.findFragmentByTag(login ? REGISTER_TAG : LoginFragment.TAG);
        FragmentTransaction transaction = fm.beginTransaction();
        // A fragment is added only the first time it is asked for; later switches find it by tag
        // and show it again.
        if (show == null) {
            transaction.add(R.id.fl_content, login ? LoginFragment.newInstance() : RegisterFragment.newInstance(), showTag);
        } else {
            transaction.show(show);
        }
        if (hide != null) {
            transaction.hide(hide);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state is
        // saved, where commit would throw; the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        tvLogin.setSelected(login);
        tvRegister.setSelected(!login);
    }

    private void authorize(final int type, String platformName) {
        showProgress("加载中...");
        Platform plat = ShareSDK.getPlatform(platformName);
        // removeAccount(true) drops any stored authorization, so each tap asks the user to
        // authorize again instead of reusing an old login.
        plat.removeAccount(true);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only the user-info action, the one showUser triggers, is acted on.
                if (i == Platform.ACTION_USER_INFOR) {
                    PlatformDb db = platform.getDb();
                    thirdInput = new ThirdLoginInput();
                    thirdInput.type = type;
                    thirdInput.thirdId = db.getUserId();
                    thirdInput.nickName = db.getUserName();
                    thirdInput.headImgUrl = db.getUserIcon();
                    // Gender "m" maps to "1"; any other value, including none, maps to "2".
                    thirdInput.sex = "m".equals(db.getUserGender()) ? "1" : "2";
                    // Validation sends only the type and the third id; the rest of thirdInput is
                    // kept for binding in case no user is found.
                    thirdLoginPresenter.thirdValid(new ThirdValidInput(type, thirdInput.thirdId));
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                hideProgress();
                showToast(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                hideProgress();
                showToast("授权取消");
            }
        });
        ShareSDK.setActivity(this);
        // showUser(null) asks for the profile of the current account, authorizing first when
        // needed; the listener above receives the outcome.
        plat.showUser(null);
    }

    @Override
    public void showThirdValidResult(UserResult result) {
        hideProgress();
        // No user for this third id means the account is not bound yet, so the bind screen gets
        // the collected profile.
        if (result.getUser() == null) {
            startActivity(new Intent(mContext, ThirdBindActivity.class).putExtra("item", thirdInput));
        } else {
            // The platform type is stored as bound, then the activities AppManager tracks are
            // finished before MainActivity starts.
            DataUtil.setBind(thirdInput.type);
            showToast("登录成功");
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent().setClass(mContext, MainActivity.class));
        }
    }

    /**
     * Not used here; this screen only calls thirdValid.
     */
    @Override
    public void showThirdLoginResult(UserResult result) {
    }
}
