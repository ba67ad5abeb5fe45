/*
 * Binds search-result cards of TvSearchBean. The poster is loaded from the bean's source with
 * Glide, and title and type are set on each bind. Director, actor, area, year and description each
 * appear with a fixed label only when non-empty. Taps on the card go through TvSearchClickListener
 * to the adapter's itemClickListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.BaseRecyclerAdapter;
import app.binding.VideoItemBaseBinding;

import com.bumptech.glide.Glide;
import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;

public class TvSearchAdapter extends BaseRecyclerAdapter {
    public TvSearchAdapter(Context context) {
        super(context);
    }
    /**
     * Allows the shown text to be built by concatenating a label with the bean value.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object item, int position) {
        VideoItemBaseBinding binding = (VideoItemBaseBinding) viewDataBinding;
        TvSearchBean bean = (TvSearchBean)item;
        Glide.with(context).load(bean.getSrc()).into(binding.image);
        binding.title.setText(bean.getTitle());
        binding.type.setText(bean.getType());
        // Each optional field sets visibility in both branches, because recycled rows keep the
        // state of their previous bind. A field holding the empty string is hidden, and a null
        // field would throw at equals.
        if(!bean.getDirect().equals("")) {
            binding.director.setVisibility(View.VISIBLE);
            // Shown as the label followed directly by the value, with no separator added.
            binding.director.setText("导演："+bean.getDirect());
        }else{
            binding.director.setVisibility(View.GONE);
        }
        if(!bean.getActor().equals("")){
            binding.actor.setVisibility(View.VISIBLE);
            binding.actor.setText("主演："+bean.getActor());
        }else{
            binding.actor.setVisibility(View.GONE);
        }
        if(!bean.getArea().equals("")){
            binding.area.setVisibility(View.VISIBLE);
            binding.area.setText("地区："+bean.getArea());
        }else{
            binding.area.setVisibility(View.GONE);
        }
        if(!bean.getYear().equals("")){
            binding.year.setVisibility(View.VISIBLE);
            binding.year.setText("年份："+bean.getYear());
        }else{
            binding.year.setVisibility(View.GONE);
        }
        if(!bean.getDesc().equals("")) {
            binding.desc.setVisibility(View.VISIBLE);
            binding.desc.setText("简介："+bean.getDesc());
        }else{
            binding.desc.setVisibility(View.GONE);
        }
        // The click listener captures this bind's bean and position.
        binding.card.setOnClickListener(new TvSearchClickListener(this,binding,bean,position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_search;
    }
}
