/*
 * Each hook calls the base first and then overrides one piece, so the base setup runs before the
 * adapter or the data source is changed.
 */
package app.tv.main.ui.view.type.image;

import android.os.Bundle;
import android.view.View;

import app.base.BaseRecyclerAdapter;
import app.binding.CardItemBinding;
import app.tv.type.ImageCallback;
import app.util.ActivityStack;

import b.s.AppHelper;

import com.jalvenor.implement.mvvm.model.bean.ImageListBean;
import com.jalvenor.implement.mvvm.view.activity.bkj233b.BKJ233BImageDetailsActivity;

import io.reactivex.Observable;

/**
 * The acg.bkj233b.top picture list: the jdlingyu list with its own pages, covers sent with the
 * site as Referer, and its own gallery screen.
 */
public class ImageFragment extends app.tv.type.ImageFragment {

    @Override
    public void initView() {
        super.initView();
        adapter.referer = "https://acg.bkj233b.top/";
    }

    @Override
    public void initData() {
        super.initData();
        // Replaces any listener super.initData set, so a tap opens the detail screen with the
        // item's href as its only extra.
        adapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener<ImageListBean, CardItemBinding>() {
            @Override
            public void onItemClick(View v, CardItemBinding binding, ImageListBean item, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("href", item.getHref());
                ActivityStack.startActivity(BKJ233BImageDetailsActivity.class, bundle);
            }
        };
    }

    @Override
    public void fetchData() {
        // Each fetch builds a new ImageListLoader that reads the fragment's page when subscribed;
        // the list or the error goes to ImageCallback.
        AppHelper.request(activity, Observable.create(new ImageListLoader(this)), new ImageCallback(this));
    }
}
