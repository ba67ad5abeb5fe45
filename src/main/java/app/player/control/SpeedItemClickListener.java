/*
 * Click handler attached to one speed list row. It stores that row's binding, label and position
 * and passes them to the adapter's itemClickListener, which SpeedItemListener supplies.
 */
package app.player.control;

import android.view.View;

import app.binding.TextBinding;

public class SpeedItemClickListener implements View.OnClickListener {
    public final SpeedAdapter adapter;
    public final TextBinding item;
    public final String title;
    public final int position;

    public SpeedItemClickListener(SpeedAdapter adapter, TextBinding item, String title, int position) {
        this.adapter = adapter;
        this.item = item;
        this.title = title;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Checks the listener at click time, so one set after the row was bound is still used.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, item, title, position);
        }
    }
}
