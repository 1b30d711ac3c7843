/*
 * Drives the settings, account-security, password, logout and third-party binding screens under
 * Robolectric, tapping real views and then checking toasts, started intents, DataUtil values and
 * the account API's answers. Most tests first make a user with Steps.newUser, whose password is
 * secret1. Screens are reached through the Mine tab (securityFromMineTab) or opened straight from
 * an Intent. phoneAndCode fills ThirdBindActivity with the SMS code the server last issued for a
 * phone, and Harness.tearDown runs after every test.
 */
package com.example.administrator.dmtest.mine;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.administrator.dmtest.Harness;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.ThirdLoginInput;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.ui.activity.AccountSecurityActivity;
import com.example.administrator.dmtest.ui.activity.AgreementActivity;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.SettingActivity;
import com.example.administrator.dmtest.ui.activity.ThirdBindActivity;
import com.example.administrator.dmtest.ui.activity.UpdatePasswordActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.administrator.dmtest.Harness.*;
import static com.example.administrator.dmtest.mine.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Settings, account security, password, logout and third-party sign-in, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Harness.tearDown();
    }

    /**
     * Walks the path a user takes: the settings icon on the Mine tab, then the account security
     * item. Each screen is built by open from the Intent that started returns for that class, so
     * the activity under test receives what the previous screen sent.
     */
    private static AccountSecurityActivity securityFromMineTab() {
        click(mineTab(main()).findViewById(R.id.iv_setting));
        SettingActivity settings = open(SettingActivity.class, started(SettingActivity.class));
        click(settings.findViewById(R.id.item_account_security));
        return open(AccountSecurityActivity.class, started(AccountSecurityActivity.class));
    }

    /** Sends the SMS code for the phone and types it in, on ThirdBindActivity. */
    private static void phoneAndCode(View root, String phone) {
        type(root, R.id.phoneNumber, phone);
        click(root.findViewById(R.id.resist_send_code));
        toast("获取成功");
        // Reads back the code the server recorded for this phone, so the test needs no delivered
        // SMS.
        type(root, R.id.resist_edit_code, Harness.server().lastCode(phone));
    }

    @Test
    public void changePasswordFromSettings() {
        String phone = newPhone();
        newUser(phone);
        AccountSecurityActivity security = securityFromMineTab();
        // The screen masks the middle of the number: the first three digits, four asterisks, then
        // everything from index 7, so 13812345678 shows as 138****5678.
        assertNotNull(find(root(security), phone.substring(0, 3) + "****" + phone.substring(7)));
        click(security.findViewById(R.id.item_update_password));
        UpdatePasswordActivity screen = open(UpdatePasswordActivity.class, started(UpdatePasswordActivity.class));
        type(root(screen), R.id.et_old, "secret1");
        type(root(screen), R.id.et_new, "secret2");
        click(screen.findViewById(R.id.btn_confirm));
        toast("修改成功");
        assertTrue(screen.isFinishing());
        // Both sides are checked: the locally stored password here and, below, the server, where
        // only the new password still signs in.
        assertEquals("secret2", DataUtil.getPassword());
        assertTrue(account().login(phone, "secret2").blockingFirst().isSuccess());
        assertFalse(account().login(phone, "secret1").blockingFirst().isSuccess());
    }

    /**
     * With both fields empty the old-password message comes first; a wrong old password is refused
     * even with a valid new one, and with the right old password an empty new one is still
     * refused.
     */
    @Test
    public void passwordChangeRefusesEmptyOrWrongOldAndEmptyNew() {
        String phone = newPhone();
        newUser(phone);
        UpdatePasswordActivity screen = open(UpdatePasswordActivity.class, new Intent(app, UpdatePasswordActivity.class));
        View button = screen.findViewById(R.id.btn_confirm);
        click(button);
        toast("请输入原密码");
        type(root(screen), R.id.et_old, "wrong12");
        type(root(screen), R.id.et_new, "secret2");
        click(button);
        toast("原密码错误");
        type(root(screen), R.id.et_old, "secret1");
        // The old password is now right, so the empty new field is the only reason left for
        // refusal.
        type(root(screen), R.id.et_new, "");
        click(button);
        toast("请输入新密码");
        assertFalse(screen.isFinishing());
        assertTrue(account().login(phone, "secret1").blockingFirst().isSuccess());
    }

    @Test
    public void logoutAfterConfirmClearsSessionAndOpensSignIn() {
        // newUser leaves the first-open flag false through Steps.login, and the last assertion
        // expects it to stay false after logout.
        newUser(newPhone());
        AccountSecurityActivity security = open(AccountSecurityActivity.class, new Intent(app, AccountSecurityActivity.class));
        click(security.findViewById(R.id.exit_login_btn));
        // Cancel on the confirmation dialog must leave the session in place.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancer));
        assertTrue(DataUtil.isLogin());
        click(security.findViewById(R.id.exit_login_btn));
        Dialog exit = ShadowDialog.getLatestDialog();
        click(exit.findViewById(R.id.btn_exit));
        started(FirstLoginActivity.class);
        assertTrue(security.isFinishing());
        assertFalse(DataUtil.isLogin());
        // Logout empties token and user id but keeps the first-open flag false.
        assertEquals("", DataUtil.getToken());
        assertEquals("", DataUtil.getUserId());
        assertFalse(DataUtil.isFirstOpen());
    }

    @Test
    public void bindQqFromAccountSecurityWithPhoneCode() {
        String phone = newPhone();
        UserBean me = newUser(phone);
        AccountSecurityActivity security = open(AccountSecurityActivity.class, new Intent(app, AccountSecurityActivity.class));
        click(security.findViewById(R.id.switch_qq));
        Intent bind = started(ThirdBindActivity.class);
        // The QQ switch hands ThirdBindActivity a ThirdLoginInput under the key item; its type 3
        // is the same value later passed to thirdValid.
        ThirdLoginInput input = (ThirdLoginInput) bind.getSerializableExtra("item");
        assertEquals(3, input.type);
        ThirdBindActivity screen = open(ThirdBindActivity.class, bind);
        View root = root(screen);
        phoneAndCode(root, phone);
        String code = Harness.server().lastCode(phone);
        type(root, R.id.resist_edit_code, code + "1");
        click(root.findViewById(R.id.register_confirm));
        toast("验证码错误！");
        type(root, R.id.resist_edit_code, code);
        click(root.findViewById(R.id.register_confirm));
        // Confirming without ticking the agreement box is refused; its toast ends with the
        // agreement wording and is polled with waitFor rather than checked at once.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("用户协议！"));
        click(root.findViewById(R.id.tv_agreement));
        AgreementActivity agreement = open(AgreementActivity.class, started(AgreementActivity.class));
        assertEquals("示例站用户协议", text(root(agreement), R.id.title_tv));

        click(root.findViewById(R.id.checkbox));
        click(root.findViewById(R.id.register_confirm));
        started(MainActivity.class);
        toast("登录成功");
        // Binding attaches the QQ identity to the existing account: the signed-in user id is the
        // one newUser created, and the server maps the third-party id to this phone.
        assertEquals(me.id, DataUtil.getUserId());
        assertEquals(phone, account().thirdValid(input.thirdId, 3).blockingFirst().getData().getUser().phone);
        SwitchButton qq = open(AccountSecurityActivity.class, new Intent(app, AccountSecurityActivity.class)).findViewById(R.id.switch_qq);
        // Once bound, the switch shows checked and can no longer be toggled.
        assertTrue(qq.isChecked() && !qq.isEnabled());
    }

    @Test
    public void weiboSignInBindsANewPhoneThenSignsStraightIn() {
        // No user is made through Steps here, so the server is fetched explicitly before the first
        // screen opens.
        Harness.server();
        String phone = newPhone();
        FirstLoginActivity first = open(FirstLoginActivity.class, new Intent(app, FirstLoginActivity.class));
        click(first.findViewById(R.id.iv_weibo));
        ThirdBindActivity screen = open(ThirdBindActivity.class, started(ThirdBindActivity.class));
        View root = root(screen);
        phoneAndCode(root, phone);
        click(root.findViewById(R.id.checkbox));
        click(root.findViewById(R.id.register_confirm));
        started(MainActivity.class);
        assertTrue(DataUtil.isLogin());
        assertEquals(phone, DataUtil.getPhone());
        assertEquals(phone, info(DataUtil.getUserId()).getUser().phone);

        // With local data cleared, the same Weibo tap now goes straight to MainActivity without
        // the bind screen, because that identity is already bound to the phone.
        DataUtil.clearData();
        click(open(FirstLoginActivity.class, new Intent(app, FirstLoginActivity.class)).findViewById(R.id.iv_weibo));
        started(MainActivity.class);
        assertEquals(phone, DataUtil.getPhone());
        SwitchButton weibo = open(AccountSecurityActivity.class, new Intent(app, AccountSecurityActivity.class)).findViewById(R.id.switch_weibo);
        assertTrue(weibo.isChecked() && !weibo.isEnabled());
    }
}
