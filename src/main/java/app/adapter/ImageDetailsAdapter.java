/*
 * Binds image-details rows. Each item is an image URL string, and an empty string marks an ad
 * slot. Image rows load the URL into the icon with Glide, sending a Referer header when referer is
 * set. Ad rows are handed to ImageDetailsAdLoader, which reads the activity field.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.BaseRecyclerAdapter;
import app.binding.ScaleImageBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.jalvenor.implement.R;

public class ImageDetailsAdapter extends BaseRecyclerAdapter {
    public String referer;
    public Activity activity;
    public ImageDetailsAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object item, int position) {
        ScaleImageBinding binding = (ScaleImageBinding) viewDataBinding;
        final String src = (String)item;
        // Only the empty string selects the ad branch; a null item would throw at equals.
        if(src.equals("")) {
            // Clears an ad left in this recycled row before a new one is requested. The request is
            // posted so it runs after binding returns.
            binding.container.removeAllViews();
            binding.container.setVisibility(View.VISIBLE);
            binding.scaleView.post(new ImageDetailsAdLoader(this, binding));
        }else{
            binding.container.setVisibility(View.GONE);
            // Re-shows the image view, which an earlier ad bind of this recycled row hides.
            binding.scaleView.setVisibility(View.VISIBLE);
            if (referer != null) {
                GlideUrl headers = new GlideUrl(src, new LazyHeaders.Builder().addHeader("Referer", referer).build());
                Glide.with(context).load(headers).asBitmap().into(binding.icon);
            } else {
                Glide.with(context).load(src).asBitmap().into(binding.icon);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_details;
    }
}
