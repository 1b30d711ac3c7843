package com.example.administrator.dmtest;

import android.app.Activity;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.dmtest.api.ApiManager;
import com.zgg.commonlibrary.base.AppManager;

import org.junit.Assert;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
}
