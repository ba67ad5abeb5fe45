/*
 * Drives the app into its dadatu screens for tests. main() starts the main screen on video source
 * 1 through Screens.main. firstShowDetails waits until the home tab's first grid holds three
 * items, clicks the first one, and builds the details activity from the Intent that click started.
 * row and tap are shared helpers: row scrolls a RecyclerView and polls until the holder exists
 * before reading its data binding, and tap sends a synthetic touch through the window's root view.
 */
package com.jalvenor.implement;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBindingBase;
import app.tvtype.ui.TvHomeFragment;
import app.tvtype.ui.TvTypeFragment;

import com.jalvenor.implement.mvvm.view.activity.MainActivity;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvDetailsActivity;

/**
 * Reaches the dadatu screens as the app does: the main screen on video source 1 against the
 * stand-in sites, then each activity from the Intent the previous screen started.
 */
public final class DaDaTuScreens {
    private DaDaTuScreens() {
    }

    public static MainActivity main() {
        return Screens.main(1);
    }

    /** The details of the first show of the home tab's first grid, opened by a tap on it. */
    public static DaDaTuTvDetailsActivity firstShowDetails() {
        MainActivity main = main();
        // Both casts depend on source 1 giving a TvHomeFragment as fragment 0 and a TvTypeFragment
        // as its first page; any other layout throws ClassCastException here.
        TvTypeFragment movies = (TvTypeFragment) ((TvHomeFragment) main.fragments.get(0)).pages.get(0);
        // Waits for exactly three items, so a grid that answers with more or fewer rows ends in
        // the 15 second timeout of Waits.until.
        Waits.until(() -> movies.adapter != null && movies.adapter.getItemCount() == 3);
        DaDaTuScreens.<ItemBindingBase>row(movies.binding.recyclerView, 0).linearLayout.performClick();
        return Screens.next(main, DaDaTuTvDetailsActivity.class);
    }

    /** The binding of the row at {@code position}, scrolled into view. */
    public static <B extends ViewDataBinding> B row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null); // laid out after a refresh ends
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A finger tap on the middle of {@code view}, through its window. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the view's centre: a view at (100, 40) sized 200 by 80 is tapped
        // at (200, 80).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        // Down and up carry the same down time t, with the up 50 ms later, so the view sees them
        // as one gesture; the idle after them runs what the click put on the main looper.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Waits.idle(1000);
    }
}
