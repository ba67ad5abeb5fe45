/*
 * Tests MainActivity's choice of tab fragments for each configured source, its tab switching, its
 * double-back exit and the interstitial request on resume. start installs a Config before building
 * the activity. setUp and tearDown reset the activity stack, the ad mode, the interstitial record,
 * and the security manager that the exit test installs to turn System.exit into an exception.
 */
package com.jalvenor.implement.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import app.state.AppState;
import app.util.ActivityStack;

import b.s.AppHelper;

import com.jalvenor.implement.Waits;
import com.jalvenor.implement.app.APP;
import com.jalvenor.implement.mvvm.model.bean.Config;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        ActivityStack.activities.clear();
        APP.adMode = 0;
        AppHelper.showingInterstitial.clear();
    }

    @After
    public void tearDown() {
        // Removes the manager the exit test installs, which would otherwise turn any later
        // System.exit into a SecurityException.
        System.setSecurityManager(null);
    }

    private MainActivity start(int video, int photo) {
        Config config = new Config();
        config.video = video;
        config.photo = photo;
        AppState.config = config;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idle(100);
        return main;
    }

    private static List<Class<?>> classes(List<Fragment> fragments) {
        // Only runtime classes are compared, so the test checks which fragment types a source
        // yields, not the instances.
        return Arrays.asList(fragments.stream().map(Object::getClass).toArray(Class<?>[]::new));
    }

    @Test
    public void configPicksTheSourceFragmentsAndTabsSwitchThem() {
        // Video picks the first two fragments and photo the third; the fourth is the same
        // ImageFragment type in all three setups.
        Class<?> bkj = app.tv.main.ui.view.type.image.ImageFragment.class;
        assertEquals(Arrays.asList(app.tv.type.TvFragment.class, app.tv.type.TvFilterFragment.class, bkj, bkj),
                classes(start(0, 0).fragments));
        assertEquals(Arrays.asList(app.tvtype.ui.TvHomeFragment.class, app.tvtype.ui.TvFilterFragment.class,
                app.tv.type.ImageFragment.class, bkj), classes(start(1, 1).fragments));
        MainActivity main = start(2, 1);
        assertEquals(Arrays.asList(app.tv.aikan.TvHomeFragment.class, app.tv.aikan.TvFilterFragment.class,
                app.tv.type.ImageFragment.class, bkj), classes(main.fragments));

        // Three items for four fragments, so not every fragment has a tab.
        assertEquals(3, main.binding.navBar.items.size());
        assertTrue(main.fragments.get(0).isVisible());
        main.binding.navBar.items.get(2).view.performClick();
        Waits.idle(100);
        // The tap moves navigator.currentFragment, and the old fragment is hidden rather than
        // removed.
        assertSame(main.fragments.get(2), main.navigator.currentFragment);
        assertTrue(main.fragments.get(2).isVisible());
        assertTrue(main.fragments.get(0).isHidden());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesEverything() {
        MainActivity main = start(0, 0);
        Activity other = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back is consumed and only shows a toast, leaving the screen open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再一次即可退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // checkExit throws with the status, so System.exit cannot end the test JVM;
        // checkPermission is overridden empty, so every other permission check still passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("no exit");
        } catch (SecurityException expected) {
            // The "exit 0" message shows the second back calls System.exit(0); both isFinishing
            // checks show every stacked activity was finished before that call.
            assertEquals("exit 0", expected.getMessage());
        }
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void interstitialIsRequestedOnResumeAfterAStopWhenTheFlagIs2() {
        // Ad mode 2 makes a resume after a stop request an interstitial, recorded in
        // AppHelper.showingInterstitial under the activity's class name.
        APP.adMode = 2;
        Config config = new Config();
        AppState.config = config;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Waits.idle(100);
        // The resume from setup records nothing; only the resume after stop and restart does.
        assertTrue(AppHelper.showingInterstitial.isEmpty());
        controller.pause().stop().restart().start().resume();
        Waits.idle(100);
        assertTrue(AppHelper.showingInterstitial.containsKey(MainActivity.class.getName()));
    }
}
