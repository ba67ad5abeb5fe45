/*
 * Bridges a nested href tap to the outer adapter's OnHrefClickListener, adding the season bean and
 * season position captured when the season row was bound.
 */
package app.adapter;

import android.view.View;

import app.base.BaseRecyclerAdapter;

import com.jalvenor.implement.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;

public class TvDetailsItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final TvDetailsAdapter adapter;
    public final TvDetailsBean bean;
    public final int position;
    public TvDetailsItemClickListener(TvDetailsAdapter adapter, TvDetailsBean bean, int position){
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }
    @Override
    public void onItemClick(View view, Object binding, Object bean, int position) {
        // The bean and position parameters describe the tapped href. The season comes from the
        // fields, reached through this because the names clash.
        TvDetailsHrefBean part = (TvDetailsHrefBean)bean;
        // Read at click time; with no listener set, the tap is dropped.
        if(adapter.listener!=null){
            adapter.listener.onHrefClick(this.bean, this.position,part, position);
        }
    }
}
