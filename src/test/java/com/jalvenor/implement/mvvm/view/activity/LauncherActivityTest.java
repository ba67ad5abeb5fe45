/*
 * Follows the start-up chain LauncherActivity, SplashActivity, MainActivity against StandInServer.
 * The config it answers is set through standin.* system properties before the launch and cleared
 * in tearDown. The checks are that the launcher finishes after starting the splash, and that the
 * splash starts the main screen once, between 2.9 and 3.1 seconds. AppState.config must then hold
 * the served values, or the defaults when the config request fails or answers with another code.
 */
package com.jalvenor.implement.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.state.AppState;
import app.util.ActivityStack;

import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.model.bean.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void setUp() {
        StandInServer.start();
        ActivityStack.activities.clear();
        // A default Config is installed first, so the defaults the failure tests assert cannot be
        // values left by an earlier test.
        AppState.config = new Config();
    }

    @After
    public void tearDown() {
        // System properties outlive the test, so without clearing them one test's served config
        // would reach the next.
        System.clearProperty("standin.video");
        System.clearProperty("standin.photo");
        System.clearProperty("standin.config.status");
        System.clearProperty("standin.config.code");
    }

    /** Starts the launcher and follows it through the splash screen to the main screen. */
    private void launchToMain() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Waits.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent splash = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        Activity splashScreen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // No start after 2900 ms, then a start after 200 ms more, pins the splash's hand-off to
        // between 2.9 and 3.1 seconds of looper time.
        Waits.idle(2900);
        assertNull(shadowOf(splashScreen).peekNextStartedActivity());
        Waits.idle(200);
        Intent main = shadowOf(splashScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splashScreen.isFinishing());
        // Five more seconds with no further start shows that the main screen is opened only once.
        Waits.idle(5000);
        assertNull(shadowOf(splashScreen).getNextStartedActivity());
    }

    @Test
    public void fetchesTheConfigThenShowsTheSplashAdAndReachesTheMainScreenOnce() {
        System.setProperty("standin.video", "2");
        System.setProperty("standin.photo", "1");
        launchToMain();
        assertEquals(2, AppState.config.getVideo());
        assertEquals(1, AppState.config.getPhoto());
    }

    @Test
    public void aFailedConfigRequestStillReachesTheMainScreenWithTheDefaults() {
        System.setProperty("standin.video", "2");
        // An HTTP 500 for the config leaves video at 0, though standin.video asks for 2.
        System.setProperty("standin.config.status", "500");
        launchToMain();
        assertEquals(0, AppState.config.getVideo());
        assertEquals(0, AppState.config.getPhoto());
    }

    @Test
    public void aConfigAnswerWithAnotherCodeStillReachesTheMainScreenWithTheDefaults() {
        System.setProperty("standin.video", "2");
        // An answer with code 404 is not taken either, so video stays at the default 0.
        System.setProperty("standin.config.code", "404");
        launchToMain();
        assertEquals(0, AppState.config.getVideo());
    }
}
