/*
 * Forwards a tap on an image card to the owning adapter's itemClickListener, together with the
 * row's binding, bean and bound position.
 */
package app.adapter;

import android.view.View;

import app.binding.CardItemBinding;

import com.jalvenor.implement.mvvm.model.bean.ImageListBean;

public class ImageListClickListener implements View.OnClickListener {
    public final ImageListAdapter owner;
    public final CardItemBinding binding;
    public final ImageListBean bean;
    public final int position;
    public ImageListClickListener(ImageListAdapter owner, CardItemBinding binding, ImageListBean bean, int position){
        this.owner = owner;
        this.binding = binding;
        this.bean = bean;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // The listener field is read at click time, so one set after binding still receives taps.
        // With none set, the tap is ignored.
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(view, binding, bean, position);
        }
    }
}
