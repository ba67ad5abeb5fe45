/*
 * Plain holder that keeps the row's root view; BaseRecyclerAdapter reads the row's binding back
 * from it.
 */
package app.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public ItemViewHolder(View view) {
        super(view);
        this.rootView=view;
        new SparseArray<>();
    }
}
