/*
 * Sets up and walks through the screens of video source 0 for tests. reset clears Glide, the
 * activity stack, the ad mode, the config, the stored details and the "cache" preferences, and
 * runs before main. details builds the main screen, selects the home's first tab through grid,
 * waits until the grid holds the wanted position, clicks that item and builds TvDetailsActivity
 * from the started Intent. item forces a layout so a view holder exists; showsImage and titles
 * read what the screens display.
 */
package com.jalvenor.implement;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBindingBase;
import app.state.AppState;
import app.tv.type.TvFragment;
import app.tv.type.TvTypeFragment;
import app.util.ActivityStack;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.jalvenor.implement.app.APP;
import com.jalvenor.implement.mvvm.model.bean.Config;
import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;
import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;
import com.jalvenor.implement.mvvm.view.activity.MainActivity;
import com.jalvenor.implement.mvvm.view.activity.TvDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The iqiyitv source's screens (config video 0) as the app reaches them, against the stand-in sites. */
public final class IqiyiTvScreens {
    private IqiyiTvScreens() {
    }

    public static void reset() {
        Screens.freshGlide();
        StandInServer.start();
        ActivityStack.activities.clear();
        APP.adMode = 0;
        // A default Config leaves video at 0, the source these screens belong to.
        AppState.config = new Config();
        // Cleared so that a details test cannot pass on details stored by an earlier test.
        AppState.tvDetails = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("cache", Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idle(100);
        return main;
    }

    /** The grid of the home's tab, selected by a tap on the tab. */
    public static TvTypeFragment grid(MainActivity main, int tab) {
        TvFragment home = (TvFragment) main.fragments.get(0);
        // Selecting the tab switches the home's pager, and the 100 ms idle lets that switch run
        // before home.fragments is read.
        home.binding.tabLayout.getTabAt(tab).select();
        Waits.idle(100);
        return (TvTypeFragment) home.fragments.get(tab);
    }

    /** The details screen that a tap on the grid item of the home's first tab starts. */
    public static TvDetailsActivity details(int position) {
        MainActivity main = main();
        TvTypeFragment grid = grid(main, 0);
        // position must be below the final item count, or the wait ends in the timed-out assertion
        // after 15 seconds.
        Waits.until(() -> grid.adapter.getItemCount() > position);
        IqiyiTvScreens.<ItemBindingBase>item(grid.binding.recyclerView, position).linearLayout.performClick();
        return Robolectric.buildActivity(TvDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The binding of the list's item at the position, the list laid out tall enough to hold it. */
    public static <B extends ViewDataBinding> B item(RecyclerView list, int position) {
        // measure(0, 0) passes unspecified specs, and the fixed 1080 by 10000 pixel layout gives
        // room for many rows, so rows far down get holders without any scrolling.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Whether Glide has put a loaded image (possibly still fading in) into the view. */
    public static boolean showsImage(ImageView view) {
        Drawable image = view.getDrawable();
        // While fading in, Glide shows a TransitionDrawable whose layer 1 is the new image, so
        // that layer is checked instead.
        if (image instanceof TransitionDrawable) {
            image = ((TransitionDrawable) image).getDrawable(1);
        }
        // A placeholder, an empty view or any other drawable gives false.
        return image instanceof GlideBitmapDrawable;
    }

    public static List<String> titles(List<?> beans) {
        List<String> titles = new ArrayList<>();
        for (Object bean : beans) {
            // Lists may mix TvTypeBean and TvSearchBean; any other element throws
            // ClassCastException.
            titles.add(bean instanceof TvTypeBean ? ((TvTypeBean) bean).getTitle() : ((TvSearchBean) bean).getTitle());
        }
        return titles;
    }
}
