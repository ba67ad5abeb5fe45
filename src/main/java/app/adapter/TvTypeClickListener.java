/*
 * Forwards a tap on a category item to the adapter's itemClickListener, with the item's binding,
 * TvTypeBean and bound position.
 */
package app.adapter;

import android.view.View;

import app.binding.ItemBindingBase;

import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

public class TvTypeClickListener implements View.OnClickListener {
    public final TvTypeAdapter owner;
    public final ItemBindingBase binding;
    public final TvTypeBean bean;
    public final int position;
    public TvTypeClickListener(TvTypeAdapter owner, ItemBindingBase binding, TvTypeBean bean, int position){
        this.owner = owner;
        this.binding = binding;
        this.bean = bean;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // The adapter's listener is read at tap time; when it is null, the tap is dropped.
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(view, binding, bean, position);
        }
    }
}
