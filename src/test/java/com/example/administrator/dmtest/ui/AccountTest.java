/*
 * Covers sign-up, sign-in, password reset and third-party binding on the FirstLoginActivity pages
 * under Robolectric, against the test server set up before each test. Each instance draws its own
 * phone number, so each test works with its own account. registered creates that account through
 * the same API calls the app uses and reads the SMS code back from the server. Progress is checked
 * through the next started activity, the latest toast and DataUtil's stored login state.
 */
package com.example.administrator.dmtest.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.administrator.dmtest.Harness;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.AccountApiService;
import com.example.administrator.dmtest.bean.SendCodeInput;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.ForgetPasswordActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.ThirdBindActivity;
import com.example.administrator.dmtest.ui.fragment.home.LoginFragment;
import com.example.administrator.dmtest.ui.fragment.home.RegisterFragment;
import com.example.administrator.dmtest.uti.DataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import static com.example.administrator.dmtest.Harness.click;
import static com.example.administrator.dmtest.Harness.toast;
import static com.example.administrator.dmtest.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * nextInt gives 0 to 89999998, so the suffix runs from 10000000 to 99999998 and the number
     * always has eleven digits starting with 139.
     */
    private final String phone = "139" + (10000000 + new Random().nextInt(89999999));
    /**
     * Shadow of the application, used to see which activities were started.
     */
    private ShadowApplication app;

    @Before
    public void setUp() {
        Harness.server();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Harness.tearDown();
    }

    private static View page(Activity activity, String tag) {
        // Finds a page fragment of FirstLoginActivity by tag and returns its view; the fragment
        // must already be added.
        return ((FirstLoginActivity) activity).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private void waitForStart(Class<?> activity) {
        waitFor(() -> {
            // Peeks, so the intent stays queued and a later getNextStartedActivity can still take
            // it to build that activity.
            Intent next = app.peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(activity.getName());
        });
    }

    /** A user the server has already registered (through its own endpoints, as the app calls them). */
    private void registered(String password) {
        AccountApiService api = ApiManager.getInstance().create(AccountApiService.class);
        api.sendSmsCode(new SendCodeInput(phone, 0)).blockingFirst();
        // The code is read back from the server, so registering needs no real message.
        assertTrue(api.register(phone, password, Harness.server().lastCode(phone)).blockingFirst().isSuccess());
    }

    private Activity login(String password) {
        // Builds a new sign-in screen on each call, so two calls make two independent attempts.
        Activity activity = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        View login = page(activity, LoginFragment.TAG);
        type(login, R.id.et_name, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return activity;
    }

    @Test
    public void registerWithSmsCodeLandsOnMain() {
        Activity activity = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_register).performClick();
        // The register page is added under its class name as tag, and only after the link is
        // tapped.
        waitFor(() -> page(activity, RegisterFragment.class.getName()) != null);
        View reg = page(activity, RegisterFragment.class.getName());
        type(reg, R.id.et_name, phone);
        type(reg, R.id.et_password, "secret1");
        click(reg, R.id.resist_send_code);
        toast("获取成功");
        type(reg, R.id.et_code, Harness.server().lastCode(phone));
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        click(reg, R.id.btn_register);

        waitForStart(MainActivity.class);
        // Registering also signs the user in, and the sign-in screen finishes.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The server's record for the stored user id holds the new phone.
        UserBean user = ApiManager.getInstance().create(AccountApiService.class)
                .getUserInfo(DataUtil.getUserId()).blockingFirst().getData().getUser();
        assertEquals(phone, user.phone);
    }

    @Test
    public void loginWithPhoneAndPassword() {
        registered("secret1");
        login("secret1");
        waitForStart(MainActivity.class);
        assertTrue(DataUtil.isLogin());
        assertEquals(phone, DataUtil.getPhone());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        registered("secret1");
        Activity activity = login("secret2");
        toast("密码错误");
        // A wrong password keeps the user on the sign-in screen and stores no login.
        assertTrue(!activity.isFinishing() && !DataUtil.isLogin());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        Activity activity = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        click(page(activity, LoginFragment.TAG), R.id.btn_login);
        // No phone has been typed, so only the local check runs.
        toast("手机号不能为空！");
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        registered("secret1");
        Activity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        click(page(first, LoginFragment.TAG), R.id.tv_forget_password);
        waitForStart(ForgetPasswordActivity.class);
        // Takes the queued intent that waitForStart only peeked at.
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, app.getNextStartedActivity()).setup().get();
        View root = forget.getWindow().getDecorView();
        type(root, R.id.et_phone, phone);
        click(root, R.id.tv_send_code);
        toast("获取成功");
        type(root, R.id.et_code, Harness.server().lastCode(phone));
        type(root, R.id.et_password, "newpass1");
        click(root, R.id.btn_submit);
        waitFor(forget::isFinishing);

        // After the reset the old password is refused and the new one works.
        login("secret1");
        toast("密码错误");
        login("newpass1");
        waitForStart(MainActivity.class);
    }

    @Test
    public void thirdPartySignInBindsAPhoneOnce() {
        Activity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        first.findViewById(R.id.iv_wx).performClick();
        waitForStart(ThirdBindActivity.class);
        Activity bind = Robolectric.buildActivity(ThirdBindActivity.class, app.getNextStartedActivity()).setup().get();
        View root = bind.getWindow().getDecorView();
        type(root, R.id.phoneNumber, phone);
        click(root, R.id.resist_send_code);
        toast("获取成功");
        type(root, R.id.resist_edit_code, Harness.server().lastCode(phone));
        ((CheckBox) root.findViewById(R.id.checkbox)).setChecked(true);
        click(root, R.id.register_confirm);
        waitForStart(MainActivity.class);
        // Removes the MainActivity intent, so the next waitForStart needs a new one.
        app.getNextStartedActivity();

        // With local data cleared, tapping the same button again goes straight to the main screen,
        // and DataUtil again holds the phone bound the first time.
        DataUtil.clearData();
        Robolectric.buildActivity(FirstLoginActivity.class).setup().get().findViewById(R.id.iv_wx).performClick();
        waitForStart(MainActivity.class);
        assertEquals(phone, DataUtil.getPhone());
    }
}
