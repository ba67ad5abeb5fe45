/*
 * Forwards a tap on a search-result card to the adapter's itemClickListener, with the card's
 * binding, its TvSearchBean and the position it was bound at.
 */
package app.adapter;

import android.view.View;

import app.binding.VideoItemBaseBinding;

import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;

public class TvSearchClickListener implements View.OnClickListener {
    public final TvSearchAdapter owner;
    public final VideoItemBaseBinding binding;
    public final TvSearchBean bean;
    public final int position;
    public TvSearchClickListener(TvSearchAdapter owner, VideoItemBaseBinding binding, TvSearchBean bean, int position){
        this.owner = owner;
        this.binding = binding;
        this.bean = bean;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // Looked up when the tap happens, so a listener set after binding still applies. Without
        // one, the tap is ignored.
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(view, binding, bean, position);
        }
    }
}
