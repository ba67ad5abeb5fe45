/*
 * Forwards a tap on one href cell to the nested adapter's itemClickListener, with the cell's
 * binding, href bean and position within the season.
 */
package app.adapter;

import android.view.View;

import app.binding.TextOnlyBinding;

import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;

public class TvDetailsHrefClickListener implements View.OnClickListener {
    public final TvDetailsHrefAdapter owner;
    public final TextOnlyBinding binding;
    public final TvDetailsHrefBean bean;
    public final int position;
    public TvDetailsHrefClickListener(TvDetailsHrefAdapter owner, TextOnlyBinding binding, TvDetailsHrefBean bean, int position){
        this.owner = owner;
        this.binding = binding;
        this.bean = bean;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // Read at click time, so the listener that TvDetailsAdapter assigns after setData is still
        // found. With none set, the tap does nothing.
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(view, binding, bean, position);
        }
    }
}
