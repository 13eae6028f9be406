package com.ll.llgame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gp.server.GameCenterServer;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

/** The stand-in game-center server for a test, with the app's URLs pointed at it. */
public class TestSupport extends ExternalResource {
    public GameCenterServer server;

    @Override
    protected void before() throws Throwable {
        server = new GameCenterServer();
        server.pointServerUrls();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies come from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
