/*
 * Keeps its own list of items, inflates each row through DataBindingUtil and passes the row's
 * binding, item and position to bindItem. Because rows are created with DataBindingUtil.inflate,
 * onBindViewHolder can get the binding back from the item view without the holder storing it.
 * setData replaces the contents and refreshes everything; addData appends and reports only the
 * inserted range.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a single item layout; subclasses bind each item in bindItem.
 */
public abstract class BaseRecyclerAdapter<T, B extends androidx.databinding.ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnItemClickListener<T, B> itemClickListener;
    public List<T> data;
    public Context context;
    public int layoutId;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        // getLayoutId is called from this constructor, before a subclass's own field initializers
        // run, so it must not depend on the subclass's instance fields.
        this.layoutId = getLayoutId();
        this.data = new ArrayList<>();
    }

    public abstract void bindItem(B binding, T item, int i);

    public abstract int getLayoutId();

    @Override
    public int getItemCount() {
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        bindItem((B) binding, getItem(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false, DataBindingUtil.getDefaultComponent());
        return new ItemViewHolder(binding.getRoot());
    }

    public interface OnItemClickListener<T, B> {
        void onItemClick(View view, B b, T t, int i);
    }

    public T getItem(int position) {
        // Out-of-range positions, including -1, give null rather than throwing.
        return position >= 0 && position < this.data.size() ? this.data.get(position) : null;
    }

    public void setData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (this.data == null) {
            setData(data);
            return;
        }
        int oldSize = this.data.size();
        this.data.addAll(data);
        int newSize = data.size();
        // The range starts at the old size and spans the number added: with 3 items and 2 added,
        // positions 3 and 4 are reported as inserted.
        notifyItemRangeInserted(oldSize, newSize);
    }
}
