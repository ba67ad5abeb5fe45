/*
 * Checks the third tab's image list with ImageLists reset to 0. The first six rows include an ad
 * row of type 1 with an empty title, and the cover is loaded through a GlideUrl carrying a Referer
 * header. A card tap starts the image details activity with the gallery link, and the ad row shows
 * its container instead of the card. Paging, refresh and the cache on the next start are left to
 * the shared ImageLists helper.
 */
package app.tv.main.ui.view.type.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.binding.CardItemBinding;

import com.bumptech.glide.load.model.GlideUrl;
import com.jalvenor.implement.ImageLists;
import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.model.bean.ImageListBean;
import com.jalvenor.implement.mvvm.view.activity.MainActivity;
import com.jalvenor.implement.mvvm.view.activity.bkj233b.BKJ233BImageDetailsActivity;

import java.util.Arrays;

import static com.jalvenor.implement.ImageLists.cover;
import static com.jalvenor.implement.ImageLists.row;
import static com.jalvenor.implement.ImageLists.settle;
import static com.jalvenor.implement.ImageLists.thirdTab;
import static com.jalvenor.implement.ImageLists.titles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageFragmentTest {

    @Before
    public void setUp() {
        // The reset runs before MainActivity is built, so the list reads the ImageLists state
        // chosen by argument 0.
        ImageLists.reset(0);
    }

    @Test
    public void thirdTabListsGalleriesWithRefererCoversAndAdRowsLoadsMoreRefreshesCachesAndOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageFragment list = thirdTab(main);
        // settle waits for the six rows the asserts below read.
        settle(list, 6);
        assertEquals(Arrays.asList("城市灯火", "秋日枫叶", "湖畔晨雾", "沙漠驼队", "", "冬日雪松"), titles(list.adapter.data));
        // Index 4 is the ad row: its bean has type 1 and its title is empty.
        assertEquals(1, ((ImageListBean) list.adapter.data.get(4)).getType());
        CardItemBinding first = row(list, 0);
        assertEquals("城市灯火", first.title.getText().toString());
        // For this list cover() returns a GlideUrl, which carries headers as well as the address.
        GlideUrl cover = (GlideUrl) cover(first);
        assertEquals("https://acg.bkj233b.top/img/8-1.jpg", cover.toStringUrl());
        // The cover request sends the site's root as its Referer header.
        assertEquals("https://acg.bkj233b.top/", cover.getHeaders().get("Referer"));
        first.card.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BKJ233BImageDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://acg.bkj233b.top/8.html", intent.getStringExtra("href"));
        // Row 4 may not be laid out yet, so the list scrolls to it and idles before its binding is
        // read.
        list.binding.recyclerView.scrollToPosition(4);
        Waits.idle(100);
        // An ad row hides the card and shows the container that holds the ad.
        assertEquals(View.GONE, row(list, 4).card.getVisibility());
        assertEquals(View.VISIBLE, row(list, 4).container.getVisibility());

        ImageLists.loadsMoreRefreshesAndShowsTheCacheOnTheNextStart(main, list, "雨后彩虹", "竹林清风");
    }
}
