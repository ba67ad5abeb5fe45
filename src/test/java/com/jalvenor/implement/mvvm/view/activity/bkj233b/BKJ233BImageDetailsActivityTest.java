/*
 * Opens the second gallery of a list and checks its image pager. It waits for the image URLs, then
 * checks the title and that the list is horizontal. Drags and flings must always settle on exactly
 * one page with its left edge at 0. The position text follows the page, reading position plus one
 * over the item count.
 */
package com.jalvenor.implement.mvvm.view.activity.bkj233b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.ImageLists;
import com.jalvenor.implement.Waits;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BKJ233BImageDetailsActivityTest {

    @Before
    public void setUp() {
        ImageLists.reset(0);
    }

    @Test
    public void aTappedGalleryPagesItsImagesHorizontallyOneAtATimeWithSnappingAndTheIndicatorFollows() {
        BKJ233BImageDetailsActivity gallery = ImageLists.openSecondGallery(BKJ233BImageDetailsActivity.class);
        Waits.until(() -> gallery.imageAdapter.getItemCount() > 0);
        Waits.idle(100);
        assertEquals("秋日枫叶", gallery.binding.title.getText().toString());
        String img = "https://acg.bkj233b.top/img/9-";
        // Six entries give the indicator's total of 6.
        assertEquals(Arrays.asList(img + "1.jpg", img + "2.jpg", img + "3.jpg", img + "4.jpg", "", img + "5.jpg"), gallery.imageAdapter.data);
        RecyclerView pager = gallery.binding.list;
        assertEquals(RecyclerView.HORIZONTAL, gallery.layoutManager.getOrientation());
        assertPage(gallery, 0, "1/6");

        pager.scrollBy(40, 0); // a short drag, then a fast fling: one page on
        assertTrue(pager.fling(8000, 0));
        Waits.idle(1000);
        assertPage(gallery, 1, "2/6");
        // 100 px returns to the same page while 200 px moves on, so half a page lies between 100
        // and 200 px on this screen.
        pager.smoothScrollBy(100, 0); // less than half a page: back to the same page
        Waits.idle(1000);
        assertPage(gallery, 1, "2/6");
        pager.smoothScrollBy(200, 0); // more than half a page: on to the next
        Waits.idle(1000);
        assertPage(gallery, 2, "3/6");
    }

    /**
     * A page has settled when it is both the first and last visible item and starts at left 0; a
     * half-snapped pager would fail one of these.
     */
    private static void assertPage(BKJ233BImageDetailsActivity gallery, int position, String indicator) {
        LinearLayoutManager pages = gallery.layoutManager;
        assertEquals(position, pages.findFirstVisibleItemPosition());
        assertEquals(position, pages.findLastVisibleItemPosition());
        assertEquals(0, pages.findViewByPosition(position).getLeft());
        assertEquals(indicator, gallery.binding.positionText.getText().toString());
    }
}
