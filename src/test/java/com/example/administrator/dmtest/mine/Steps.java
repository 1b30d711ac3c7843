package com.example.administrator.dmtest.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.dmtest.Harness;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.AccountApiService;
import com.example.administrator.dmtest.bean.SendCodeInput;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.bean.UserInfoBean;
import com.example.administrator.dmtest.bean.UserResult;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.fragment.mine.MineFragmentV2;
import com.example.administrator.dmtest.uti.DataUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import static com.example.administrator.dmtest.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the mine-area tests share: users made through the server's own endpoints, taps and waits. */
final class Steps {
    static AccountApiService account() {
        return ApiManager.getInstance().create(AccountApiService.class);
    }

    static String newPhone() {
        return "137" + (10000000 + new Random().nextInt(89999999));
    }

    /** Registers a new user (SMS code, register) and signs in as them, as LoginPresenter stores it. */
    static UserBean newUser(String phone) {
        Harness.server();
        account().sendSmsCode(new SendCodeInput(phone, 0)).blockingFirst();
        account().register(phone, "secret1", Harness.server().lastCode(phone)).blockingFirst();
        return login(phone, "secret1");
    }

    static UserBean login(String phone, String password) {
        UserResult r = account().login(phone, password).blockingFirst().getData();
        UserBean u = r.getUser();
        DataUtil.setIsFirstOpen(false);
        DataUtil.setLogin(true);
        DataUtil.setPhone(phone);
        DataUtil.setPassword(password);
        DataUtil.setToken(r.getAuthorization());
        DataUtil.setUserId(u.id);
        DataUtil.setNickName(u.nickName);
        DataUtil.setHeadUrl(u.headImgUrl);
        DataUtil.setSex(u.sex);
        DataUtil.setMemberId(u.memberNum);
        DataUtil.setQm(u.tag);
        return u;
    }

    static UserInfoBean info(String userId) {
        return account().getUserInfo(userId).blockingFirst().getData();
    }

    /** MainActivity with the Mine tab tapped and the user's counts shown. */
    static View mineTab(MainActivity main) {
        click(main.findViewById(R.id.rb_mine));
        waitFor(() -> mine(main) != null && mine(main).getView() != null);
        View root = mine(main).getView();
        waitFor(() -> text(root, R.id.tv_nick_name).equals(DataUtil.getNickName()));
        return root;
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Fragment mine(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(MineFragmentV2.TAG);
    }

    static void click(View view) {
        waitFor(() -> true);
        view.performClick();
        waitFor(() -> true);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view showing exactly this text, searched in the view tree. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps an entry of the dialog shown last (sheet items, dialog buttons). */
    static void tapInDialog(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    static void toast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + " but was " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The next activity the app starts, which must be of the given class. */
    static Intent started(Class<?> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
