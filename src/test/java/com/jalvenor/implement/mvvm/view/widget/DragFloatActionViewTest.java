/*
 * Robolectric tests that bind fragment_tv into a bare activity and drive its DragFloatActionView,
 * either with raw MotionEvents dispatched at the root or with direct calls. The main looper runs
 * queued work only when idle() advances it. Each animation or posted click is therefore followed
 * by an idle before position, alpha or listener calls are checked.
 */
package com.jalvenor.implement.mvvm.view.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.jalvenor.implement.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.TvHomeBinding;

@RunWith(RobolectricTestRunner.class)
public class DragFloatActionViewTest {

    private ViewGroup root;
    private DragFloatActionView dfav;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TvHomeBinding binding = DataBindingUtil.setContentView(activity, R.layout.fragment_tv);
        // Layout happens on the main looper, so before this idle all sizes read as zero.
        idle(100);
        root = (ViewGroup) binding.getRoot();
        dfav = binding.floatActionView;
    }

    @Test
    public void dragThenReleaseSnapsToTheNearestSideInside() {
        // The view starts flush with the root's right edge.
        assertEquals(root.getWidth() - dfav.getWidth(), dfav.getX(), 0f);
        // Grab the icon and drag it left past the middle and above the top.
        float x = dfav.getX() + 20;
        float y = dfav.getY() + 40;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each move goes 20 px left and (y + 10) / 10 up, so the tenth move lands at x − 200
            // and at y − (y + 10) = −10, above the root.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE,
                    x - i * 20, y - i * (y + 10) / 10, 0));
        }
        // The view followed the finger 200 px to the left and kept the 20 px offset at which it
        // was grabbed.
        assertEquals(x - 20 - 200, dfav.getX(), 1f);
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x - 200, -10, 0));
        idle(1000);
        // The view snapped to the left side, and y is held at 0 although the finger let go at −10.
        assertEquals(0f, dfav.getX(), 0f);
        assertEquals(0f, dfav.getY(), 0f);
    }

    @Test
    public void hideToEdgeSlidesHalfOutAndShowFromEdgeBringsItBack() {
        float x = dfav.getX();
        float half = dfav.getWidth() / 2f;
        dfav.hideToEdge();
        idle(500);
        // From the right edge the view moves right by half its width, so half of it lies outside
        // the root, and it fades to half alpha.
        assertEquals(x + half, dfav.getX(), 0f);
        assertEquals(0.5f, dfav.getAlpha(), 0f);

        dfav.showFromEdge();
        idle(500);
        assertEquals(x, dfav.getX(), 0f);
        assertEquals(1f, dfav.getAlpha(), 0f);
    }

    @Test
    public void tapsOnTheTwoImagesReachTheDragListener() {
        List<String> calls = new ArrayList<>();
        dfav.setOnClickListener(new DragFloatActionView.DragListener() {
            @Override
            public void onShow() {
                calls.add("show");
            }

            @Override
            public void onHide() {
                calls.add("hide");
            }
        });
        tapCentreOf(dfav.binding.firstImage);
        tapCentreOf(dfav.binding.secondImage);
        assertEquals(List.of("hide", "show"), calls);
    }

    /**
     * Events go to the root, so the image's window position is made relative to the root. A 40 px
     * image at window (500, 300) under a root at (0, 24) is tapped at (520, 296).
     */
    private void tapCentreOf(View image) {
        int[] at = new int[2];
        int[] rootAt = new int[2];
        image.getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        float x = at[0] - rootAt[0] + image.getWidth() / 2f;
        float y = at[1] - rootAt[1] + image.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(1000);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
