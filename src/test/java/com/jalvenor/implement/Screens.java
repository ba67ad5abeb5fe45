/*
 * Shared navigation for the video source tests. main resets Glide, starts StandInServer, and
 * clears the activity stack, the ad mode and the stored details. It then installs a Config for the
 * requested video source, and only after that builds MainActivity. tab opens a page from the
 * navigation bar. started and next turn the last Intent an activity started into the next
 * activity, after checking its class. The two RefreshLayout helpers drive paging scenarios and
 * wait until the layout is back at RefreshState.None.
 */
package com.jalvenor.implement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.state.AppState;
import app.util.ActivityStack;

import com.bumptech.glide.Glide;
import com.jalvenor.implement.app.APP;
import com.jalvenor.implement.mvvm.model.bean.Config;
import com.jalvenor.implement.mvvm.view.activity.MainActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;

import standin.StandInServer;

/**
 * Reaches a video source's screens as the app does: the main screen on that source against the
 * stand-in sites, then each activity from the Intent the previous screen started.
 */
public final class Screens {
    private Screens() {
    }

    public static MainActivity main(int video) {
        // Every piece of global state is reset before the activity is built, so each test starts
        // from the same ads, details and source, whatever ran earlier in the sandbox.
        freshGlide();
        StandInServer.start();
        ActivityStack.activities.clear();
        APP.adMode = 0;
        AppState.tvDetails = null;
        Config config = new Config();
        config.video = video;
        AppState.config = config;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idle(100);
        return main;
    }

    /**
     * A new Glide: the one made in an earlier test of the same sandbox may hold a load whose result
     * was posted to the main looper as that test ended; the looper is cleared, so the load never
     * completes and every later request for the same image waits on it.
     */
    public static void freshGlide() {
        try {
            // tearDown is not public, so it is found by name and invoked on null as a static
            // method; the next use of Glide then starts a new instance.
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            // A missing or failing tearDown becomes an AssertionError, so the test fails at setup
            // instead of hanging later on a stuck load.
            throw new AssertionError(e);
        }
    }

    /** The main screen's tab at {@code index}, opened by a tap on the navigation bar. */
    @SuppressWarnings("unchecked")
    public static <F> F tab(MainActivity main, int index) {
        main.binding.navBar.items.get(index).view.performClick();
        Waits.idle(100);
        return (F) main.fragments.get(index);
    }

    /** A load-more past the last page fails, and the list's page stays where it was. */
    public static void loadMorePastTheEndKeepsThePage(RefreshLayout layout, IntSupplier page) {
        int before = page.getAsInt();
        assertTrue(layout.autoLoadMore());
        // Only the state is awaited, because a failed load-more adds no rows; the assertion after
        // it catches a page counter that moved anyway.
        Waits.until(() -> layout.getState() == RefreshState.None);
        assertEquals(before, page.getAsInt());
    }

    /**
     * On a list that started from its stored page 1, once its first refresh is in: loads a page
     * more ({@code rows} shown in all), then refreshes back to {@code firstPage} alone.
     */
    public static void loadsMoreThenRefreshesBack(RefreshLayout layout, Supplier<List<String>> shown, int rows, List<String> firstPage) {
        Waits.idle(500); // the first refresh starts 400 ms after the list is made
        Waits.until(() -> layout.getState() == RefreshState.None);
        // rows is the total after one more page, for example 8 when the first page shows 6, as
        // ImageLists passes it.
        assertTrue(layout.autoLoadMore());
        Waits.until(() -> shown.get().size() == rows);
        assertTrue(layout.autoRefresh());
        Waits.until(() -> layout.getState() == RefreshState.None);
        assertEquals(firstPage, shown.get());
    }

    /** The Intent {@code from} started last, which must be for a {@code type}. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity returns null when nothing was started, and then getComponent
        // throws NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity {@code from} started last, which must be a {@code type}. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // started takes the Intent off the shadow's queue, so a second call for the same start
        // finds the next Intent or none.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }
}
