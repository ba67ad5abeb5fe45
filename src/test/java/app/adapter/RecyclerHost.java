/*
 * Test fixture that hosts an adapter in a RecyclerView inside a real Robolectric activity. show()
 * attaches the adapter and runs the main looper, and row() runs it again before fetching a bound
 * view. So tests call setData and then read rows without managing layout passes themselves.
 */
package app.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Shows an adapter in a laid-out RecyclerView of a plain activity, so its rows get bound. */
public final class RecyclerHost {
    /**
     * setup() moves the activity through create, start and resume, so views can be attached to it.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final RecyclerView list = new RecyclerView(activity);
    /** One entry per call of the adapter's itemClickListener: {view, binding, item, position}. */
    public final List<Object[]> clicks = new ArrayList<>();

    public void show(RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, setData changes show at once and no holders are left in the
        // middle of an animation.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        // Tall enough for every row to be laid out and bound.
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20000));
        // Layout is queued on the main looper, so nothing is bound until the looper runs.
        idle();
    }

    private void idle() {
        // Runs every task already queued on the main looper, including pending layout and binding.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bound view of the row at position, after any pending layout. */
    public View row(int position) {
        idle();
        // Gives null, and so a NullPointerException here, if the position has not been laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
