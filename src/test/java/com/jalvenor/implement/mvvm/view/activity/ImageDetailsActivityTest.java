/*
 * Checks the gallery screen reached from the second picture card on photo source 1. It checks the
 * title and the image URL list, including an empty entry for an ad row. It checks that the list is
 * vertical, that image rows show a scale view holding a Glide request, and that the ad row shows
 * its container instead. Last, it checks that the back icon finishes the screen.
 */
package com.jalvenor.implement.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScaleImageBinding;

import com.jalvenor.implement.ImageLists;
import com.jalvenor.implement.Waits;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Tall enough for every row: a loaded image makes rows taller, which would move a scrolled-to row out of the layout.
@Config(qualifiers = "h3000dp")
@RunWith(RobolectricTestRunner.class)
public class ImageDetailsActivityTest {

    @Before
    public void setUp() {
        // Photo source 1 decides which fragment the third tab holds and so which gallery the tap
        // opens.
        ImageLists.reset(1);
    }

    @Test
    public void aTappedGalleryShowsItsTitleAndImagesWithAdRowsVerticallyAndBackFinishes() {
        ImageDetailsActivity gallery = ImageLists.openSecondGallery(ImageDetailsActivity.class);
        Waits.until(() -> gallery.imageAdapter.getItemCount() > 0);
        Waits.idle(100);
        assertEquals("海边日落", gallery.binding.title.getText().toString());
        String img = "https://www.jdlingyu.com/img/2-";
        // The empty string at index 4 is the ad slot between images 4 and 5, so five images give
        // six entries.
        assertEquals(Arrays.asList(img + "1.jpg", img + "2.jpg", img + "3.jpg", img + "4.jpg", "", img + "5.jpg"), gallery.imageAdapter.data);
        RecyclerView images = gallery.binding.list;
        assertEquals(RecyclerView.VERTICAL, ((LinearLayoutManager) images.getLayoutManager()).getOrientation());
        ScaleImageBinding image = row(images, 0);
        assertEquals(View.VISIBLE, image.scaleView.getVisibility());
        assertNotNull(image.icon.getTag()); // the Glide request for the image
        // Row 4 is the ad row: its image view is gone and its ad container is visible.
        assertEquals(View.GONE, row(images, 4).scaleView.getVisibility());
        assertEquals(View.VISIBLE, row(images, 4).container.getVisibility());

        gallery.binding.icon.performClick();
        assertTrue(gallery.isFinishing());
    }

    private static ScaleImageBinding row(RecyclerView list, int position) {
        // A position not laid out gives a null holder; the tall screen qualifier keeps all six
        // rows laid out.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
