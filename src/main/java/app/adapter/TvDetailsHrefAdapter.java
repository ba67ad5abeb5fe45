/*
 * Binds the href entries of one season as plain text cells. A tap on the text goes through
 * TvDetailsHrefClickListener to this adapter's itemClickListener, which TvDetailsAdapter sets to a
 * TvDetailsItemClickListener for the season.
 */
package app.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.base.BaseRecyclerAdapter;
import app.binding.TextOnlyBinding;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;

public class TvDetailsHrefAdapter extends BaseRecyclerAdapter {
    public TvDetailsHrefAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object item, int position) {
        TextOnlyBinding binding = (TextOnlyBinding) viewDataBinding;
        TvDetailsHrefBean bean =(TvDetailsHrefBean) item;
        binding.text.setText(bean.getTitle());
        // The position given is the href's index within this season, not the season row.
        binding.text.setOnClickListener(new TvDetailsHrefClickListener(this,binding,bean,position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_details_href;
    }
}
