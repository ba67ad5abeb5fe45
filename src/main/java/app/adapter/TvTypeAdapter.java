/*
 * Binds category grid items of TvTypeBean: a poster loaded with Glide, a title and an actor line.
 * Taps on the item layout are forwarded through TvTypeClickListener to the adapter's
 * itemClickListener.
 */
package app.adapter;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;

import app.base.BaseRecyclerAdapter;
import app.binding.ItemBindingBase;

import com.bumptech.glide.Glide;
import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

public class TvTypeAdapter extends BaseRecyclerAdapter {
    public Activity activity;
    public TvTypeAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object item, int position) {
        ItemBindingBase binding = (ItemBindingBase) viewDataBinding;
        TvTypeBean bean = (TvTypeBean)item;
        // The placeholder colour fills the image view until the poster loads, so a recycled cell
        // does not keep showing the previous poster meanwhile.
        Glide.with(context).load(bean.getSrc()).placeholder(R.color.transparent_black_10).into(binding.ratioImageView);
        binding.titleText.setText(bean.getTitle());
        binding.actorText.setText(bean.getActor());
        binding.linearLayout.setOnClickListener(new TvTypeClickListener(this,binding,bean,position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_type;
    }
}
