package com.jalvenor.implement.mvvm.view.activity.bkj233b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;
import app.state.AppState;
import app.tv.main.ui.view.type.image.ImageFragment;
import app.util.ActivityStack;

import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.model.bean.Config;
import com.jalvenor.implement.mvvm.view.activity.MainActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BKJ233BImageDetailsActivityTest {

    @Before
    public void setUp() {
        StandInServer.start();
        ActivityStack.activities.clear();
        RuntimeEnvironment.getApplication().getSharedPreferences("cache", Context.MODE_PRIVATE).edit().clear().commit();
        AppState.config = new Config();
    }

    @Test
    public void aTappedGalleryPagesItsImagesHorizontallyOneAtATimeWithSnappingAndTheIndicatorFollows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navBar.items.get(2).view.performClick();
        ImageFragment list = (ImageFragment) main.fragments.get(2);
        Waits.until(() -> list.adapter != null && list.adapter.getItemCount() > 1);
        Waits.idle(100);
        CardItemBinding second = DataBindingUtil.getBinding(list.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        second.card.performClick();

        BKJ233BImageDetailsActivity gallery = Robolectric.buildActivity(BKJ233BImageDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Waits.until(() -> gallery.imageAdapter.getItemCount() > 0);
        Waits.idle(100);
        assertEquals("秋日枫叶", gallery.binding.subtitle.getText().toString());
        String img = "https://acg.bkj233b.top/img/9-";
        assertEquals(Arrays.asList(img + "1.jpg", img + "2.jpg", img + "3.jpg", img + "4.jpg", "", img + "5.jpg"), gallery.imageAdapter.data);
        RecyclerView pager = gallery.binding.list;
        assertEquals(RecyclerView.HORIZONTAL, gallery.layoutManager.getOrientation());
        assertPage(gallery, 0, "1/6");

        pager.scrollBy(40, 0); // a short drag, then a fast fling: one page on
        assertTrue(pager.fling(8000, 0));
        Waits.idle(1000);
        assertPage(gallery, 1, "2/6");
        pager.smoothScrollBy(100, 0); // less than half a page: back to the same page
        Waits.idle(1000);
        assertPage(gallery, 1, "2/6");
        pager.smoothScrollBy(200, 0); // more than half a page: on to the next
        Waits.idle(1000);
        assertPage(gallery, 2, "3/6");
    }

    private static void assertPage(BKJ233BImageDetailsActivity gallery, int position, String indicator) {
        LinearLayoutManager pages = gallery.layoutManager;
        assertEquals(position, pages.findFirstVisibleItemPosition());
        assertEquals(position, pages.findLastVisibleItemPosition());
        assertEquals(0, pages.findViewByPosition(position).getLeft());
        assertEquals(indicator, gallery.binding.title.getText().toString());
    }
}
