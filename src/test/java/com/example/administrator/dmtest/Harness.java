package com.example.administrator.dmtest;

import android.os.Looper;

import org.junit.Assert;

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

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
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
