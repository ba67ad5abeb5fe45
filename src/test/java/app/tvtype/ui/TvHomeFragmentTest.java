/*
 * Checks the home screen on DaDaTuScreens. A cached movie page shows before the network answers,
 * each of four category tabs then loads its own first page, and page 1 is written back to the
 * cache. It goes on to paging and refresh, the floating view undocking while the grid is dragged
 * and docking once it settles, a row tap that starts the details activity, the floating view's ad
 * and close images, and the feed ad. RxJava's io scheduler is swapped for a TestScheduler so that
 * the cache read can be seen before the site's answer, and tearDown resets the plugins for later
 * tests.
 */
package app.tvtype.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBindingBase;

import b.s.AppHelper;

import com.google.gson.reflect.TypeToken;
import com.jalvenor.implement.DaDaTuScreens;
import com.jalvenor.implement.Screens;
import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;
import com.jalvenor.implement.mvvm.view.activity.MainActivity;
import com.jalvenor.implement.mvvm.view.activity.WebViewActivity;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvDetailsActivity;
import com.jalvenor.implement.mvvm.view.widget.DragFloatActionView;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TvHomeFragmentTest {

    /**
     * Maps beans to their titles in order; each element must be a TvTypeBean, or the cast fails.
     */
    static List<String> titles(List<?> beans) {
        return beans.stream().map(b -> ((TvTypeBean) b).getTitle()).collect(Collectors.toList());
    }

    @After
    public void tearDown() {
        // Puts back RxJava's default scheduler handlers even if the test failed while the
        // TestScheduler was installed.
        RxJavaPlugins.reset();
    }

    @Test
    public void tabsPageThroughTheSiteWithACacheAndTheBadgeFollowsTheGrid() {
        TvTypeBean cached = new TvTypeBean();
        cached.setTitle("缓存");
        // The cache is seeded under the movie tab's key before the screen starts, so the grid's
        // first data must be this one bean.
        AppHelper.writeCache(RuntimeEnvironment.getApplication(), "DaDaTuTvTypeFragment1", Arrays.asList(cached));
        TestScheduler io = new TestScheduler(); // holds the site's answer until the cache is checked
        // Every request for the io scheduler returns the TestScheduler, so work sent there runs
        // only when triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        MainActivity main = DaDaTuScreens.main();
        TvHomeFragment home = (TvHomeFragment) main.fragments.get(0);
        TvTypeFragment movies = (TvTypeFragment) home.pages.get(0);
        assertEquals(Arrays.asList("缓存"), titles(movies.adapter.data));
        // The handlers are reset before the held work is released, so later loads run on the real
        // io scheduler.
        RxJavaPlugins.reset();
        // Runs the held first-page request; the grid then swaps the cached bean for the site's
        // page.
        io.triggerActions();
        List<List<String>> firstPages = Arrays.asList(Arrays.asList("长江大桥", "夜行者", "春日来信"),
                Arrays.asList("首尔之夏", "山海人家", "侦探社"), Arrays.asList("欢乐周末", "美食之旅"),
                Arrays.asList("星际少年", "小龙冒险", "森林谜题"));
        for (int i = 0; i < 4; i++) {
            assertEquals(Arrays.asList("电影", "电视剧", "综艺", "动漫").get(i), home.binding.tabLayout.getTabAt(i).getText());
            home.binding.tabLayout.getTabAt(i).select();
            TvTypeFragment grid = (TvTypeFragment) home.pages.get(i);
            List<String> firstPage = firstPages.get(i);
            // grid.adapter can be null until the tab's fragment has made its view, hence the null
            // check inside the wait.
            Waits.until(() -> grid.adapter != null && titles(grid.adapter.data).equals(firstPage));
        }
        // After the load the movie key holds the site's page 1, which replaces the bean seeded
        // above.
        assertEquals(firstPages.get(0), titles(AppHelper.readCache(main, "DaDaTuTvTypeFragment1", new TypeToken<List<TvTypeBean>>() {})));
        home.binding.tabLayout.getTabAt(0).select();
        movies.binding.refreshLayout.autoLoadMore();
        Waits.until(() -> titles(movies.adapter.data).equals(Arrays.asList("长江大桥", "夜行者", "春日来信", "雾港")));
        // Page two is the last, so loading again must leave movies.page unchanged.
        Screens.loadMorePastTheEndKeepsThePage(movies.binding.refreshLayout, () -> movies.page);

        // A finger scrolls the grid: the badge slides half out ("hide"); once idle it docks ("show").
        DragFloatActionView badge = home.binding.floatActionView;
        RecyclerView list = movies.binding.recyclerView;
        // -150 drags up and 150 drags down; both directions must undock and then dock the floating
        // view again.
        for (int dy : new int[]{-150, 150}) {
            float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 5; i++) {
                // Five moves 100 ms apart reach dy at the last step; with dy = -150 the finger is
                // at y-30, y-60, up to y-150.
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
            }
            // While the finger is still down the floating view is not docked.
            assertFalse(badge.docked);
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y + dy, 0));
            Waits.idle(1000);
            // After ACTION_UP and a second of idle the scroll has stopped and the floating view is
            // docked again.
            assertTrue(badge.docked);
        }

        movies.binding.refreshLayout.autoRefresh();
        // Refresh brings the grid back to the first page, dropping the fourth show.
        Waits.until(() -> titles(movies.adapter.data).equals(firstPages.get(0)));
        DaDaTuScreens.<ItemBindingBase>row(list, 1).linearLayout.performClick();
        Intent details = Screens.started(main, DaDaTuTvDetailsActivity.class);
        assertEquals("https://www.dadatu5.com/voddetail/2.html", details.getStringExtra("href"));
        // The type extra is 1, the movie tab's type.
        assertEquals(1, details.getIntExtra("type", 0));

        DaDaTuScreens.tap(badge.binding.firstImage);
        assertEquals("http://ads.example/ad/stat", Screens.started(main, WebViewActivity.class).getStringExtra("url"));
        DaDaTuScreens.tap(badge.binding.secondImage);
        assertEquals(View.GONE, badge.getVisibility());

        assertNotNull(home.adView);
        assertEquals(1, home.binding.ad1Container.getChildCount());
        // The ad container is fully opaque.
        assertEquals(1f, home.binding.ad1Container.getAlpha(), 0f);

        // A fresh main screen starts from the cache written above, so its movie grid must load
        // more and refresh just like the first one.
        TvTypeFragment again = (TvTypeFragment) ((TvHomeFragment) DaDaTuScreens.main().fragments.get(0)).pages.get(0);
        Screens.loadsMoreThenRefreshesBack(again.binding.refreshLayout, () -> titles(again.adapter.data), 4, firstPages.get(0));
    }
}
