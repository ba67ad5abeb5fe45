/*
 * Test helpers that reach the screens the way a user would. main() builds MainActivity through
 * Screens.main(2), search() clicks the home's search box and starts the activity that click asked
 * for, and details() chains the search, a typed keyword, the first result and its details. The
 * gesture helpers drive views with synthetic touch events or clicks and idle after each step, so
 * posted work settles before the caller checks state.
 */
package com.jalvenor.implement;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import app.tv.aikan.TvHomeFragment;

import com.jalvenor.implement.mvvm.view.activity.MainActivity;
import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvDetailsActivity;
import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvSearchActivity;

/**
 * Reaches the aikandy screens as the app does: the main screen on video source 2 against the
 * stand-in sites, then each activity from the Intent the previous screen started.
 */
public final class AiKanDyScreens {
    private AiKanDyScreens() {
    }

    public static MainActivity main() {
        return Screens.main(2);
    }

    /** The search screen, opened from the home's search box. */
    public static AiKanDYTvSearchActivity search() {
        MainActivity main = main();
        ((TvHomeFragment) main.fragments.get(0)).binding.flSearchContainer.performClick();
        // next() takes the Intent the click just started and launches it as an activity of the
        // given class.
        return next(main, AiKanDYTvSearchActivity.class);
    }

    /** Types the keyword and presses the keyboard's search key. */
    public static void submit(AiKanDYTvSearchActivity search, String keyword) {
        search.binding.input.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH runs the same editor-action listener as the
        // keyboard's search key, with no soft keyboard involved.
        search.binding.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The details of the first search result for the keyword, once loaded. */
    public static AiKanDYTvDetailsActivity details(String keyword) {
        AiKanDYTvSearchActivity search = search();
        submit(search, keyword);
        Waits.until(() -> search.adapter.getItemCount() > 0);
        // Once the count turns positive, a short idle lets the rows lay out so that row 0 has a
        // view holder to tap.
        Waits.idle(100);
        tapItem(search.binding.list, 0);
        AiKanDYTvDetailsActivity details = next(search, AiKanDYTvDetailsActivity.class);
        // The details screen is returned only after its list has items and has had time to lay
        // out.
        Waits.until(() -> details.adapter.getItemCount() > 0);
        Waits.idle(100);
        return details;
    }

    /** Starts the activity {@code from} started last, which must be a {@code type}. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        T activity = Screens.next(from, type);
        // The idle lets the new activity's posted startup work run before it is returned.
        Waits.idle(100);
        return activity;
    }

    /** A finger dragged {@code dy} px down (up if negative) from the middle of the view: pull to refresh, or to load more. */
    public static void drag(View view, float dy) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 20 ms apart spread dy evenly: with dy = -1000 the finger goes to y-100,
            // y-200, up to y-1000, and idling after each step lets the layout follow the finger.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
            Waits.idle(20);
        }
        // The up event at t+250 comes after the last move at t+200, and the half-second idle lets
        // the load or refresh it set off begin.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y + dy, 0));
        Waits.idle(500);
    }

    /** Clicks the view that takes clicks in the list's row at {@code position}. */
    public static void tapItem(RecyclerView list, int position) {
        // The row must already be laid out and must hold a view with a click listener; otherwise
        // this call throws.
        clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
        Waits.idle(100);
    }

    /**
     * Searches depth first, the given view before its children and children in order, and returns
     * the first view that has a click listener.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Null means no view in this subtree takes clicks.
        return null;
    }
}
