package com.jalvenor.implement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBindingBase;
import app.state.AppState;
import app.tvtype.ui.TvHomeFragment;
import app.tvtype.ui.TvTypeFragment;
import app.util.ActivityStack;

import com.jalvenor.implement.app.APP;
import com.jalvenor.implement.mvvm.model.bean.Config;
import com.jalvenor.implement.mvvm.view.activity.MainActivity;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvDetailsActivity;

import org.robolectric.Robolectric;

import standin.StandInServer;

/**
 * Reaches the dadatu screens as the app does: the main screen on video source 1 against the
 * stand-in sites, then each activity from the Intent the previous screen started.
 */
public final class DaDaTuScreens {
    private DaDaTuScreens() {
    }

    public static MainActivity main() {
        StandInServer.start();
        ActivityStack.activities.clear();
        APP.adMode = 0;
        AppState.tvDetails = null;
        Config config = new Config();
        config.video = 1;
        AppState.config = config;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idle(100);
        return main;
    }

    /** The details of the first show of the home tab's first grid, opened by a tap on it. */
    public static DaDaTuTvDetailsActivity firstShowDetails() {
        MainActivity main = main();
        TvTypeFragment movies = (TvTypeFragment) ((TvHomeFragment) main.fragments.get(0)).pages.get(0);
        Waits.until(() -> movies.adapter != null && movies.adapter.getItemCount() == 3);
        DaDaTuScreens.<ItemBindingBase>row(movies.binding.recyclerView, 0).linearLayout.performClick();
        return next(main, DaDaTuTvDetailsActivity.class);
    }

    /** The Intent {@code from} started last, which must be for a {@code type}. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity {@code from} started last, which must be a {@code type}. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The binding of the row at {@code position}, scrolled into view. */
    public static <B extends ViewDataBinding> B row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Waits.idle(50);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A finger tap on the middle of {@code view}, through its window. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Waits.idle(1000);
    }
}
