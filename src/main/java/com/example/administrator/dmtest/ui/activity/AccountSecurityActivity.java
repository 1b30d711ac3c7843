/*
 * Shows the account settings screen: a masked phone number, switches for binding WeChat, QQ and
 * Weibo, a password-change entry and logout. initData reads the stored binding flags and locks any
 * switch that is already bound. Turning on an unbound switch stores a platform code in type and
 * starts ShareSDK authorization. Its user-info result is packed into a ThirdLoginInput and handed
 * to ThirdBindActivity. Logout goes through a confirmation dialog to LoginPresenter, whose result
 * closes every tracked activity and opens FirstLoginActivity.
 */
package com.example.administrator.dmtest.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.ThirdLoginInput;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.contract.LoginContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.presenter.LoginPresenter;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.widget.ItemView;
import com.kyleduo.switchbutton.SwitchButton;
import com.zgg.commonlibrary.base.AppManager;
import com.zgg.commonlibrary.utils.ValidateUtils;

import java.util.HashMap;

/**
 * 账号与安全设置
 */

public class AccountSecurityActivity extends BaseActivity implements LoginContract.View {
    /**
     * These views are assigned by AccountSecurityActivity_ViewBinding and must be set before
     * initData uses them.
     */
    SwitchButton switch_wx;
    SwitchButton switch_qq;
    SwitchButton switch_weibo;
    ItemView item_phone;
    TextView tv_wx;
    TextView tv_qq;
    TextView tv_sina;
    TextView exit_login_btn;
    /**
     * Binding flags are read once in initData, and checkChange uses them to skip platforms that
     * are already bound.
     */
    private boolean bindWx;
    private boolean bindQQ;
    private boolean bindWeibo;
    private LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
    }

    @Override
    protected void initData() {
        // The presenter is kept in loginPresenter because the logout dialog calls it later.
        addPresenter(loginPresenter = new LoginPresenter(this, AccountModel.newInstance()));
        tv_qq.setTypeface(Typeface.DEFAULT);
        tv_sina.setTypeface(Typeface.DEFAULT);
        tv_wx.setTypeface(Typeface.DEFAULT);
        exit_login_btn.setTypeface(Typeface.DEFAULT);
        setTitle("账号与安全设置");
        bindWx = DataUtil.isBindWx();
        bindQQ = DataUtil.isBindQQ();
        bindWeibo = DataUtil.isBindWeibo();
        item_phone.setContent(ValidateUtils.phoneNoHide(DataUtil.getPhone()));
        // setChecked(true) fires checkChange through the bound listener, but the flag is already
        // true, so no authorization starts. Disabling the switch keeps the user from unbinding
        // here.
        if (bindWx) {
            switch_wx.setChecked(bindWx);
            switch_wx.setEnabled(false);
        }
        if (bindQQ) {
            switch_qq.setEnabled(false);
            switch_qq.setChecked(bindQQ);
        }
        if (bindWeibo) {
            switch_weibo.setChecked(bindWeibo);
            switch_weibo.setEnabled(false);
        }
    }

    /**
     * Receives clicks forwarded by the binding class for the logout button and the password item.
     */
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.exit_login_btn:
                showDia();
                break;
            case R.id.item_update_password:
                startActivity(new Intent(mContext, UpdatePasswordActivity.class));
                break;
        }
    }
    /**
     * Only switching on is handled; switching off does nothing. The type codes are 1 for WeChat, 2
     * for Weibo and 3 for QQ, and they end up in ThirdLoginInput.type.
     */
    public void checkChange(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            switch (compoundButton.getId()) {
                case R.id.switch_wx:
                    if (!bindWx) {
                        type = 1;
                        authorization(Wechat.NAME);
                    }
                    break;
                case R.id.switch_qq:
                    if (!bindQQ) {
                        type = 3;
                        authorization(QQ.NAME);
                    }
                    break;
                case R.id.switch_weibo:
                    if (!bindWeibo) {
                        type = 2;
                        authorization(SinaWeibo.NAME);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Filled from the platform's user data in onComplete, just before the bind screen is opened.
     */
    private String sex;
    private String headurl;
    private String uid;
    private String name;

    /**
     * Set in checkChange before authorization and read later, when the asynchronous onComplete
     * callback builds the input.
     */
    private int type;

    private void authorization(String itemName) {
        showProgress("加载中。。。");
        Platform plat = ShareSDK.getPlatform(itemName);
        // Clears the platform's stored account before each request so the user info is requested
        // anew.
        plat.removeAccount(true);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                hideProgress();
                // Only results of the user-info action, as triggered by showUser, are processed;
                // other actions are ignored.
                if (i == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();
                    String g = platDB.getUserGender();
                    // Gender "m" maps to "1"; any other value, including null, maps to "2".
                    sex = "m".equals(g) ? "1" : "2";
                    headurl = platDB.getUserIcon();
                    uid = platDB.getUserId();
                    name = platDB.getUserName();
                    ThirdLoginInput thirdLoginInput=new ThirdLoginInput();
                    thirdLoginInput.headImgUrl=headurl;
                    thirdLoginInput.nickName=name;
                    thirdLoginInput.sex=sex;
                    thirdLoginInput.thirdId=uid;
                    thirdLoginInput.type=type;
                    //进入绑定手机号页面
                    Intent intent=new Intent(mContext,ThirdBindActivity.class);
                    intent.putExtra("item",thirdLoginInput);
                    startActivity(intent);
                }
            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (i == Platform.ACTION_USER_INFOR) {
                    showToast(throwable.getMessage());
                    hideProgress();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (i == Platform.ACTION_USER_INFOR) {
                    showToast("授权取消");
                    hideProgress();
                }
            }
        });
        // A missing client only produces a warning; the request still goes on.
        if (plat.isClientValid() == false) {
            showToast("未安装客户端");
        }
        if (plat.isAuthValid()) {
            showToast("已经授权过了");
            return;
        }
        // showUser(null) asks for the authorizing user's own info, which comes back to the
        // listener above as ACTION_USER_INFOR.
        ShareSDK.setActivity(this);
        plat.showUser(null);
    }

    /**
     * Builds a non-cancelable confirmation dialog from dialog_exit. Confirming calls logout, whose
     * result arrives in showLogoutResult.
     */
    private void showDia() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_exit, null);
        Button btn_cancer = view.findViewById(R.id.btn_cancer);
        Button btn_exit = view.findViewById(R.id.btn_exit);
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(view)
                .setCancelable(false).create();
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginPresenter.logout();
                dialog.dismiss();
            }
        });
        btn_cancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A transparent window background lets the custom layout's own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The window attributes are changed after show(). The width becomes 80% of the display, so
        // a 1080 px wide display gives 864 px.
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }

    /**
     * Finishes every activity that AppManager tracks, then starts the login screen; msg is not
     * shown.
     */
    @Override
    public void showLogoutResult(String msg) {
        //退出登录
        AppManager.getAppManager().finishAllActivity();
        startActivity(new Intent(mContext, FirstLoginActivity.class));
    }

    /**
     * Login results are not used on this screen.
     */
    @Override
    public void showLoginResult(UserBean loginInfo) {

    }
}
