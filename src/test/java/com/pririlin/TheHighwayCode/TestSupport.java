/*
 * Shared helpers that start the app through its splash screen and hand its intent to MainActivity,
 * as the system would. waitFor is the polling loop that every asynchronous step in the tests goes
 * through.
 */
package com.pririlin.TheHighwayCode;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Runs the app's start as the system would, for the tests. */
final class TestSupport {

    private TestSupport() {
    }

    /** Lets the main looper and the app's background threads run until done holds. */
    static void waitFor(BooleanSupplier done) {
        // The 20-second limit is measured in wall-clock time. A condition that already holds
        // returns at once, without running the looper.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle runs every task queued on the main looper, so that results posted from
            // background threads are delivered; the sleep then gives those threads time to post
            // more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts SplashScreen and returns the intent it hands on to MainActivity. */
    static Intent runSplash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the app as far as its main screen. */
    static MainActivity startApp() {
        // MainActivity is built from the splash's own intent, so it receives the same action and
        // extras as in a real start.
        return Robolectric.buildActivity(MainActivity.class, runSplash()).setup().get();
    }
}
