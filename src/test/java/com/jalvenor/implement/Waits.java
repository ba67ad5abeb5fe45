/*
 * Lets tests wait on asynchronous work under Robolectric's paused main looper. until alternates 50
 * ms of looper time with 20 ms of real sleep until a condition holds, and idle advances the looper
 * by a fixed time.
 */
package com.jalvenor.implement;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper while background work (network on Rx io threads) finishes.
 */
public final class Waits {
    private Waits() {
    }

    public static void until(BooleanSupplier done) {
        // The 15 second limit is wall-clock time, not looper time; a condition already true
        // returns before the looper runs at all.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
