/*
 * Checks the third tab's image list with ImageLists reset to 1. The first six rows include an ad
 * row of type 1 with an empty title. A card tap starts ImageDetailsActivity with the gallery link,
 * and the ad row shows its container instead of the card. Paging, refresh and the cache on the
 * next start are left to the shared ImageLists helper.
 */
package app.tv.type;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.binding.CardItemBinding;

import com.jalvenor.implement.ImageLists;
import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.model.bean.ImageListBean;
import com.jalvenor.implement.mvvm.view.activity.ImageDetailsActivity;
import com.jalvenor.implement.mvvm.view.activity.MainActivity;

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
        // chosen by argument 1.
        ImageLists.reset(1);
    }

    @Test
    public void thirdTabListsGalleriesWithAdRowsLoadsMoreRefreshesCachesAndOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageFragment list = thirdTab(main);
        settle(list, 6);
        assertEquals(Arrays.asList("清晨花园", "海边日落", "雪山小屋", "夏日荷塘", "", "古镇小巷"), titles(list.adapter.data));
        assertEquals(1, ((ImageListBean) list.adapter.data.get(4)).getType());
        CardItemBinding first = row(list, 0);
        assertEquals("清晨花园", first.title.getText().toString());
        // Here cover() gives the plain address string, with no header wrapper.
        assertEquals("https://www.jdlingyu.com/img/1-1.jpg", cover(first));
        first.card.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://www.jdlingyu.com/1.html", intent.getStringExtra("href"));
        // Row 4 must be scrolled into view and laid out before its binding can be read.
        list.binding.recyclerView.scrollToPosition(4);
        Waits.idle(100);
        assertEquals(View.GONE, row(list, 4).card.getVisibility());
        // The ad row keeps its container visible while the card is gone.
        assertEquals(View.VISIBLE, row(list, 4).container.getVisibility());

        ImageLists.loadsMoreRefreshesAndShowsTheCacheOnTheNextStart(main, list, "星空草原", "樱花小路");
    }
}
