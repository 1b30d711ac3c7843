package com.example.administrator.dmtest;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.AccountApiService;
import com.example.administrator.dmtest.bean.SendCodeInput;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.bean.UserResult;
import com.example.administrator.dmtest.uti.DataUtil;
import com.zgg.commonlibrary.base.AppManager;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import stubserver.Server;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the server stand-in (one per JVM) and waiting for the app's answers. */
@SuppressWarnings("unchecked")
public final class Harness {
    private static Server server;

    public static synchronized Server server() {
        if (server == null) {
            try {
                server = Server.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("dmtest.server", server.url());
        }
        return server;
    }

    /**
     * Ends a test: lets the requests in flight answer and runs what they post, then closes the activities and
     * takes their windows away, so that nothing of this test runs on into the next one.
     */
    public static void tearDown() {
        try {
            Field field = ApiManager.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(ApiManager.getInstance());
            waitFor(() -> client.dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            field = AppManager.class.getDeclaredField("activities");
            field.setAccessible(true);
            for (Activity activity : new ArrayList<>((List<Activity>) field.get(AppManager.getAppManager()))) {
                if (activity.getWindow().getDecorView().isAttachedToWindow()) {
                    activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * Runs the main looper until the condition holds; fails after 10 s. ButterKnife re-enables clicks through a
     * posted task that a test's end drops, so clicks are enabled again here first.
     */
    public static void waitFor(BooleanSupplier condition) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                Assert.fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static String newPhone() {
        return "137" + (10000000 + new Random().nextInt(89999999));
    }

    /** Registers phone through the server's endpoints (SMS code, register); returns it. */
    public static String signUp(String phone, String password) {
        server();
        AccountApiService api = ApiManager.getInstance().create(AccountApiService.class);
        api.sendSmsCode(new SendCodeInput(phone, 0)).blockingFirst();
        api.register(phone, password, server().lastCode(phone)).blockingFirst();
        return phone;
    }

    /** Signs phone in; the session is kept as LoginPresenter keeps it (login, token, user id). */
    public static UserBean signIn(String phone, String password) {
        UserResult result = ApiManager.getInstance().create(AccountApiService.class).login(phone, password).blockingFirst().getData();
        DataUtil.setLogin(true);
        DataUtil.setToken(result.getAuthorization());
        DataUtil.setUserId(result.getUser().id);
        return result.getUser();
    }

    /** A fresh user, registered and signed in. */
    public static UserBean login() {
        return signIn(signUp(newPhone(), "secret1"), "secret1");
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app starts, which must be of the given class. */
    public static Intent started(Class<?> activity) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Assert.assertEquals(activity.getName(), next.getComponent().getClassName());
        return next;
    }

    public static void click(View root, int id) {
        waitFor(() -> true);
        root.findViewById(id).performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void toast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + " but was " + ShadowToast.getTextOfLatestToast());
        }
    }
}
