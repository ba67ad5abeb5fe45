package com.jalvenor.implement.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;
import app.binding.ScaleImageBinding;
import app.state.AppState;
import app.tv.type.ImageFragment;
import app.util.ActivityStack;

import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.model.bean.Config;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailsActivityTest {

    @Before
    public void setUp() {
        StandInServer.start();
        ActivityStack.activities.clear();
        RuntimeEnvironment.getApplication().getSharedPreferences("cache", Context.MODE_PRIVATE).edit().clear().commit();
        Config config = new Config();
        config.photo = 1;
        AppState.config = config;
    }

    @Test
    public void aTappedGalleryShowsItsTitleAndImagesWithAdRowsVerticallyAndBackFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navBar.items.get(2).view.performClick();
        ImageFragment list = (ImageFragment) main.fragments.get(2);
        Waits.until(() -> list.adapter != null && list.adapter.getItemCount() > 1);
        Waits.idle(100);
        CardItemBinding second = DataBindingUtil.getBinding(list.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        second.card.performClick();

        ImageDetailsActivity gallery = Robolectric.buildActivity(ImageDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Waits.until(() -> gallery.imageAdapter.getItemCount() > 0);
        Waits.idle(100);
        assertEquals("海边日落", gallery.binding.subtitle.getText().toString());
        String img = "https://www.jdlingyu.com/img/2-";
        assertEquals(Arrays.asList(img + "1.jpg", img + "2.jpg", img + "3.jpg", img + "4.jpg", "", img + "5.jpg"), gallery.imageAdapter.data);
        RecyclerView images = gallery.binding.list;
        assertEquals(RecyclerView.VERTICAL, ((LinearLayoutManager) images.getLayoutManager()).getOrientation());
        ScaleImageBinding image = row(images, 0);
        assertEquals(View.VISIBLE, image.scaleView.getVisibility());
        assertNotNull(image.icon.getTag()); // the Glide request for the image
        images.scrollToPosition(4);
        Waits.idle(100);
        assertEquals(View.GONE, row(images, 4).scaleView.getVisibility());
        assertEquals(View.VISIBLE, row(images, 4).container.getVisibility());

        gallery.binding.icon.performClick();
        assertTrue(gallery.isFinishing());
    }

    private static ScaleImageBinding row(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
