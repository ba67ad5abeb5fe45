/*
 * Robolectric tests for Banner, with a BannerImageContainer backdrop and a BannerIndicator stacked
 * in one FrameLayout, over three images whose loader only tags each image view with its path. Each
 * swipe is a fake drag followed by manual computeScroll calls, since no frames are drawn.
 * assertShowing then requires the current page's tag, the most opaque backdrop child and the most
 * opaque indicator dot to name the same image. The timing test advances the looper clock to
 * trigger automatic paging and then to hold it off.
 */
package com.melvitix.tool.widget.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.base.PagerViewAdapter;
import app.widget.banner.BannerImageContainer;
import app.widget.banner.BannerIndicator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private static final List<String> IMAGES = Arrays.asList("a", "b", "c");

    private Banner banner;
    private BannerImageContainer backdrop;
    private BannerIndicator indicator;

    @Before
    public void showBanner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        backdrop = new BannerImageContainer(activity);
        banner = new Banner(activity);
        indicator = new BannerIndicator(activity);
        FrameLayout root = new FrameLayout(activity);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the backdrop is 400 px tall and the banner
        // 300 px.
        root.addView(backdrop, new FrameLayout.LayoutParams(-1, 400));
        root.addView(banner, new FrameLayout.LayoutParams(-1, 300));
        root.addView(indicator, new FrameLayout.LayoutParams(-1, -2));
        activity.setContentView(root);

        // The loader marks each image view with the path it was given.
        banner.setImageLoader((context, path, imageView) -> imageView.setTag(path));
        banner.setBackdropView(backdrop);
        banner.setIndicatorView(indicator);
        indicator.setSize(12);
        indicator.setPadding(8);
        indicator.setColor(0xFFFFFFFF);
        banner.setDisplayStyle(Banner.DEFAULT_DISPLAY_STYLE);
        banner.setSpeed(400);
        banner.setImages(IMAGES);
        // Lets the work posted by setImages run before the tests look at the pages.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipesLoopThroughTheImagesWithBackdropAndIndicatorFollowing() {
        // B C [A B C] A B: two copies at each end, starting on the real A.
        assertEquals(7, banner.getAdapter().getCount());
        assertShowing(0);

        // Starting from position 2, the fifth swipe would run past the last of the seven pages
        // without wrapping, so these seven swipes check the loop.
        for (int expected : new int[] {1, 2, 0, 1, 2, 0, 1}) {
            swipe(-0.3f);
            assertShowing(expected);
        }
        for (int expected : new int[] {0, 2, 1, 0, 2, 1}) {
            swipe(0.3f);
            assertShowing(expected);
        }
    }

    @Test
    public void tapOnAPageReportsItsImageIndex() {
        List<Integer> clicked = new ArrayList<>();
        banner.setOnItemClickListener((view, position) -> clicked.add(position));
        // A positive fraction pages back, from the real A to C, which is image index 2.
        swipe(0.3f);

        long now = SystemClock.uptimeMillis();
        float x = banner.getWidth() / 2f, y = banner.getHeight() / 2f;
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(2), clicked);
    }

    @Test
    public void withADurationThePageAdvancesByItselfButNotWhileHeld() {
        banner.setDuration(3000);
        banner.setImages(Arrays.asList("d", "e", "f"));
        shadowOf(Looper.getMainLooper()).idle();
        // After the second setImages the pager again sits on position 2, the first real image.
        assertEquals(2, banner.getCurrentItem());
        int[] selected = {0}; // the second setImages keeps one page listener
        banner.setOnPageChangeListener(new Banner.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override public void onPageSelected(int position) { selected[0]++; }
            @Override public void onPageScrollStateChanged(int state) { }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // After exactly one duration the page has moved one step, with a single selection.
        assertEquals(3, banner.getCurrentItem());
        assertEquals(1, selected[0]);
        settle();

        long now = SystemClock.uptimeMillis();
        float x = banner.getWidth() / 2f, y = banner.getHeight() / 2f;
        // A down with no up keeps the finger on the banner for 5000 ms, longer than the duration,
        // and the page must not move.
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(3, banner.getCurrentItem());
    }

    /** Flings a third of the width (negative: towards the next page) and lets the pager settle. */
    private void swipe(float fraction) {
        banner.beginFakeDrag();
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Each of the three steps moves fraction × width / 3, so 0.3 drags a 1000 px banner
            // 100 px per step and 300 px in all. The 16 ms idles spread that movement over time.
            banner.fakeDragBy(fraction * banner.getWidth() / 3);
        }
        banner.endFakeDrag();
        settle();
    }

    /** Robolectric draws no frames, so the per-frame scroll step of the settling is run here. */
    private void settle() {
        // Forty 16 ms steps give the settling 640 ms of frames.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            banner.computeScroll();
        }
        // Runs whatever the settling posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertShowing(int image) {
        assertEquals("page", IMAGES.get(image), imageTag(pageAt(banner.getCurrentItem())));
        assertEquals("backdrop", image, brightest(backdropAlphas()));
        assertEquals("indicator", image, brightest(dotAlphas()));
    }

    private View pageAt(int position) {
        // The adapter's views are indexed by pager position.
        return ((PagerViewAdapter) banner.getAdapter()).views.get(position);
    }

    private static Object imageTag(View page) {
        // The tagged image view is the first child of the page's first child.
        return ((ViewGroup) ((ViewGroup) page).getChildAt(0)).getChildAt(0).getTag();
    }

    private List<Float> backdropAlphas() {
        List<Float> alphas = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Only the first three children are read, one per image.
            alphas.add(backdrop.getChildAt(i).getAlpha());
        }
        return alphas;
    }

    private List<Float> dotAlphas() {
        List<Float> alphas = new ArrayList<>();
        // The canvas records the paint alpha of each circle in drawing order, so index i is the
        // i-th dot drawn.
        indicator.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // Paint alpha runs from 0 to 255 and is scaled here to 0 to 1.
                alphas.add(paint.getAlpha() / 255f);
            }
        });
        return alphas;
    }

    private static int brightest(List<Float> alphas) {
        // Ties keep the first index, and an empty list gives 0, so [0.5, 1, 1] yields 1.
        int best = 0;
        for (int i = 1; i < alphas.size(); i++) {
            if (alphas.get(i) > alphas.get(best)) best = i;
        }
        return best;
    }
}
