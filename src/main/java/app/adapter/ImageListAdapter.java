/*
 * Binds card rows of ImageListBean items. Type 1 marks an ad slot filled by ListAdLoader, and
 * every other type is a titled image card. Cards load their source with Glide, adding a Referer
 * header when referer is set. Taps go through ImageListClickListener to the adapter's
 * itemClickListener.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.BaseRecyclerAdapter;
import app.binding.CardItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.ImageListBean;

public class ImageListAdapter extends BaseRecyclerAdapter {
    public String referer;
    public Activity activity;
    public ImageListAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object item, int position) {
        CardItemBinding binding = (CardItemBinding) viewDataBinding;
        final ImageListBean bean =(ImageListBean)item;
        // Ad rows get no title, image or click listener. Clearing the container drops an ad from
        // this row's earlier use before a new request is posted.
        if(bean.getType()==1) {
            binding.container.removeAllViews();
            binding.container.setVisibility(View.VISIBLE);
            binding.card.post(new ListAdLoader(this,binding));
        }else{
            binding.container.setVisibility(View.GONE);
            // The card must be made visible again, because ListAdLoader hides it when this
            // recycled row held an ad.
            binding.card.setVisibility(View.VISIBLE);
            if (referer != null) {
                String src = bean.getSrc();
                GlideUrl headers = new GlideUrl(src, new LazyHeaders.Builder().addHeader("Referer", referer).build());
                Glide.with(context).load(headers).into(binding.image);
            } else {
                Glide.with(context).load(bean.getSrc()).into(binding.image);
            }
            binding.title.setText(bean.getTitle());
            // The listener captures the position as bound, so a click passes on the value from
            // this bind.
            binding.card.setOnClickListener(new ImageListClickListener(this,binding,bean,position));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_list;
    }
}
