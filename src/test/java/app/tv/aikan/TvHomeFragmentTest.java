/*
 * Checks the home tab of the main screen opened through AiKanDyScreens. Each of four category tabs
 * is backed by a TvTypeFragment with its own typeId and a three-column grid, and the feed ad fills
 * its container. The search box starts the search activity, and the floating view's first image
 * opens the ad in WebViewActivity while its second image hides the view.
 */
package app.tv.aikan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.tv.type.TvTypeFragment;

import com.jalvenor.implement.AiKanDyScreens;
import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.view.activity.MainActivity;
import com.jalvenor.implement.mvvm.view.activity.WebViewActivity;
import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvHomeFragmentTest {

    @Test
    public void categoryTabsSearchBoxFloatBadgeAndFeedAd() {
        MainActivity main = AiKanDyScreens.main();
        TvHomeFragment home = (TvHomeFragment) main.fragments.get(0);
        String[] titles = {"电影", "电视剧", "综艺", "动漫"};
        assertEquals(titles.length, home.binding.tabLayout.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            home.binding.tabLayout.getTabAt(i).select();
            // Selecting a tab posts the page switch; the short idle lets the pager resume that
            // fragment before it is checked.
            Waits.idle(100);
            assertEquals(titles[i], home.binding.tabLayout.getTabAt(i).getText().toString());
            TvTypeFragment tab = (TvTypeFragment) home.pagerAdapter.getItem(i);
            // typeId counts from 1, one above the tab index.
            assertEquals(i + 1, tab.typeId);
            // Only the selected tab's fragment must be resumed and on screen at this point.
            assertTrue(tab.isResumed() && tab.getView().isShown());
            assertEquals(3, ((GridLayoutManager) tab.binding.recyclerView.getLayoutManager()).getSpanCount());
        }
        // Exactly one ad view has been added to the container.
        assertEquals(1, home.binding.ad1Container.getChildCount());

        home.binding.flSearchContainer.performClick();
        assertEquals(AiKanDYTvSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(home.binding.floatActionView.binding.firstImage); // logs Click_AD_1 through Umeng (not initialised), then opens the ad
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        // The ad opens with an empty title extra.
        assertEquals("", ad.getStringExtra("title"));
        assertEquals("http://ads.example/ad/stat", ad.getStringExtra("url"));
        tap(home.binding.floatActionView.binding.secondImage);
        // A tap on the second image hides the whole floating view.
        assertEquals(View.GONE, home.binding.floatActionView.getVisibility());
    }

    /**
     * Sends a down and up pair at the view's centre instead of performClick, so listeners that act
     * on touch events run too. The one-second idle lets the started activity or the hiding settle
     * before the caller checks.
     */
    private static void tap(View image) {
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Waits.idle(1000);
    }
}
