/*
 * Drains the main looper and then checks the condition, up to 200 times with 50 ms sleeps between
 * tries, which is about ten seconds plus the work itself. If the condition never holds, the test
 * fails with the given description.
 */
package com.garsarel.travel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Runs the main looper, where Volley delivers the stand-in's answers, until a condition holds.
 */
public final class Settle {
    private Settle() {
    }

    public static void until(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The sleep gives background threads, such as network ones, time to post their results
            // before the next drain.
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }
}
