/*
 * Starts the app the way a launcher would, from the package's launch Intent. It keeps following
 * each activity the current top screen starts until eight seconds pass with no new start. Then it
 * prints the last screen's class and the text of its visible TextViews. launch builds and sets up
 * an activity from an Intent's component, and print walks the view tree depth first.
 */
package com.jalvenor.implement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The start command (README): starts the app from its manifest's launcher activity under
 * Robolectric, as the host would, follows every screen it opens, and prints the screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry; a package without one gives null here, and
        // launch then throws NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity top = launch(intent);
        // Each new screen pushes the deadline back 8 seconds, so a launcher that opens a splash
        // that opens the main screen is followed to the end; only the current top's starts are
        // polled.
        long settled = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < settled) {
            // idle moves the looper clock 100 ms while the sleep gives background threads real
            // time to answer.
            Waits.idle(100);
            Thread.sleep(20);
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null) {
                top = launch(next);
                settled = System.currentTimeMillis() + 8000;
            }
        }
        System.out.println("Screen: " + top.getClass().getSimpleName());
        print(top.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden view's whole
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
