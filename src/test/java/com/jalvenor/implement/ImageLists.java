/*
 * Helpers for the picture list tests. reset clears the activity stack and the "cache" preferences
 * and installs a Config with the requested photo source; it is called before any main screen is
 * built. openSecondGallery and thirdTab reach the ImageFragment on the third navigation tab. row,
 * cover and titles read what its RecyclerView shows, and
 * loadsMoreRefreshesAndShowsTheCacheOnTheNextStart runs a paging and cache scenario on top of
 * Screens' refresh helpers.
 */
package com.jalvenor.implement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.DataBindingUtil;

import app.binding.CardItemBinding;
import app.state.AppState;
import app.util.ActivityStack;
import app.tv.type.ImageFragment;

import b.s.AppHelper;

import com.google.gson.reflect.TypeToken;
import com.jalvenor.implement.mvvm.model.bean.Config;
import com.jalvenor.implement.mvvm.model.bean.ImageListBean;
import com.jalvenor.implement.mvvm.view.activity.MainActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The picture tab of the main screen, as the picture list tests reach it.
 */
public final class ImageLists {
    private ImageLists() {
    }

    /** A fresh app state with the stand-in running and the given picture source configured. */
    public static void reset(int photo) {
        StandInServer.start();
        ActivityStack.activities.clear();
        // commit, unlike apply, clears synchronously, so a list cached by an earlier test is gone
        // before the next main screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("cache", Context.MODE_PRIVATE).edit().clear().commit();
        Config config = new Config();
        config.photo = photo;
        AppState.config = config;
    }

    /** Starts the main screen, opens the picture tab and taps its second gallery; returns the gallery screen. */
    public static <A extends Activity> A openSecondGallery(Class<A> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageFragment list = thirdTab(main);
        // At least two rows are needed because row 1 is clicked; the short idle then lets the
        // RecyclerView lay them out, since row reads a view holder that is null until layout.
        Waits.until(() -> list.adapter.getItemCount() > 1);
        Waits.idle(100);
        row(list, 1).card.performClick();
        // The gallery is built from the Intent the click queued on the main activity's shadow, so
        // it gets whatever extras the list put in it.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <F extends ImageFragment> F thirdTab(MainActivity main) {
        main.binding.navBar.items.get(2).view.performClick();
        // idle(0) runs only the tasks already due on the main looper, without moving its clock.
        Waits.idle(0);
        return (F) main.fragments.get(2);
    }

    public static void settle(ImageFragment list, int rows) {
        // Waits on both the row count and RefreshState.None, so the next autoRefresh or
        // autoLoadMore starts from an idle layout rather than one still finishing.
        Waits.until(() -> list.adapter.getItemCount() == rows && list.binding.refreshLayout.getState() == RefreshState.None);
    }

    /**
     * Loads the second page (rows 6 and 7 show {@code page2}), refreshes back to the first, which is
     * cached, and checks that the next start of the main screen shows the cached rows and refreshes
     * back to them after a second page.
     */
    public static void loadsMoreRefreshesAndShowsTheCacheOnTheNextStart(MainActivity main, ImageFragment list, String... page2) {
        // Page one shows 6 rows, so a load-more that settles at 8 means page two added two rows,
        // checked at indexes 6 and 7.
        assertTrue(list.binding.refreshLayout.autoLoadMore());
        settle(list, 8);
        assertEquals(Arrays.asList(page2), titles(list.adapter.data.subList(6, 8)));
        // The next load-more runs past the end and must leave list.page unchanged; the refresh
        // after it drops back to the 6 rows of page one.
        Screens.loadMorePastTheEndKeepsThePage(list.binding.refreshLayout, () -> list.page);
        assertTrue(list.binding.refreshLayout.autoRefresh());
        settle(list, 6);
        // The cache key is "ImageFragment", and it holds what the refresh just wrote; it is
        // compared with the adapter by title.
        List<ImageListBean> cached = AppHelper.readCache(main, "ImageFragment", new TypeToken<List<ImageListBean>>() {
        });
        assertEquals(titles(list.adapter.data), titles(cached));

        // A second main screen reads the same cache, so its picture tab must show the cached rows
        // at once; it then pages to 8 rows and refreshes back to them.
        ImageFragment again = thirdTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(titles(cached), titles(again.adapter.data));
        Screens.loadsMoreThenRefreshesBack(again.binding.refreshLayout, () -> titles(again.adapter.data), 8, titles(cached));
    }

    public static CardItemBinding row(ImageFragment list, int position) {
        // Works only for a position already laid out; a row outside the layout gives a null view
        // holder and a NullPointerException.
        return DataBindingUtil.getBinding(list.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    /** What the row's image view was asked to load: the model of the Glide request it holds. */
    public static Object cover(CardItemBinding row) throws Exception {
        // Reads by reflection the private field "model" of the request the image view holds as its
        // tag; a tag without that field makes getDeclaredField throw NoSuchFieldException.
        Object request = row.image.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    public static List<String> titles(List<?> beans) {
        // Every element must be an ImageListBean, or the cast throws ClassCastException.
        return beans.stream().map(bean -> ((ImageListBean) bean).getTitle()).collect(Collectors.toList());
    }
}
