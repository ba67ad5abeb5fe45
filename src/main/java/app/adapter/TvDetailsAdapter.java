/*
 * Binds season rows of TvDetailsBean, each a title over a nested two-column grid of its hrefs.
 * Every bind builds a fresh TvDetailsHrefAdapter for the nested list. Its item clicks are wired
 * through TvDetailsItemClickListener, which reports the season and the href together to listener.
 */
package app.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseRecyclerAdapter;
import app.binding.ListTextBinding;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;

public class TvDetailsAdapter extends BaseRecyclerAdapter {

    public OnHrefClickListener listener;

    public TvDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object item, int position) {
        ListTextBinding binding = (ListTextBinding) viewDataBinding;
        TvDetailsBean bean = (TvDetailsBean)item;
        binding.text.setText(bean.getTitle());
        // A new layout manager and adapter are created on each bind, so a recycled row never keeps
        // the previous season's hrefs.
        binding.list.setLayoutManager(new GridLayoutManager(context, 2));
        BaseRecyclerAdapter adapter = new TvDetailsHrefAdapter(context);
        binding.list.setAdapter(adapter);
        adapter.setData(bean.getHrefs());
        adapter.itemClickListener = new TvDetailsItemClickListener(this,bean,position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_details;
    }
    /**
     * Receives the season bean and its row position, together with the tapped href bean and its
     * position within the season grid.
     */
    public interface OnHrefClickListener {
        public void onHrefClick(TvDetailsBean seasonBean, int seasonPosition, TvDetailsHrefBean hrefBean, int hrefPosition);
    }
}
