package com.example.administrator.dmtest;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Assert;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import stubserver.Server;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the server stand-in (one per JVM) and waiting for the app's answers. */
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
