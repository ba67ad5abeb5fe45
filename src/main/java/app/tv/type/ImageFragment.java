/*
 * Shows a vertically scrolling list of image entries loaded one page at a time. initView attaches
 * the adapter and fills it from the cache if there is one. initData binds pull-to-refresh and
 * load-more to the page counter and starts the first refresh. fetchData wraps an ImageFetcher in
 * an Observable and passes it with an ImageCallback to AppHelper.request, and both objects read
 * and write this fragment's public page, adapter and binding fields.
 */
package app.tv.type;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import app.binding.CardItemBinding;
import app.binding.RefreshBindingBase;
import app.adapter.ImageListAdapter;
import app.util.ActivityStack;

import b.s.AppHelper;

import com.google.gson.reflect.TypeToken;
import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.ImageListBean;
import com.jalvenor.implement.mvvm.view.activity.ImageDetailsActivity;

import io.reactivex.Observable;

import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class ImageFragment extends BaseFragment<RefreshBindingBase> {
    public ImageListAdapter adapter;
    /**
     * Shared page counter: ImageFetcher reads it to build the address, ImageCallback uses page ==
     * 1 to choose between replacing and appending, and it steps the counter back after a failed
     * load-more.
     */
    public int page = 1;
    /**
     * Holds whatever readCache returned in initView and stays null when it returned null.
     */
    public List<ImageListBean> images;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ImageListAdapter(activity);
        binding.recyclerView.setAdapter(adapter);

        // Uses the same "ImageFragment" key that ImageCallback passes to AppHelper.writeCache. When the result is
        // non-null, it is shown before any fetch, so page 1 is compared with it while nothing more
        // is shown.
        images = AppHelper.readCache(activity, "ImageFragment", new TypeToken<List<ImageListBean>>() {
        });
        if (images != null) {
            adapter.data.clear();
            adapter.data.addAll(images);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before fetching, so 2 becomes 3 here, and
                // ImageCallback.onError lowers it back to 2 if that page fails.
                page += 1;
                fetchData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so its result replaces the list rather
                // than appending.
                page = 1;
                fetchData();
            }
        });
        adapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener<ImageListBean, CardItemBinding>() {
            @Override
            public void onItemClick(View v, CardItemBinding binding, ImageListBean data, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives only the item's href, under the key "href".
                bundle.putString("href", data.getHref());
                ActivityStack.startActivity(ImageDetailsActivity.class, bundle);

            }
        };
        // Runs after the listener is set, so the first load goes through onRefresh with page 1.
        binding.refreshLayout.autoRefresh();
    }

    public void fetchData() {
        // ImageFetcher reads page when subscribe runs, not when it is created here.
        Observable<List<ImageListBean>> observable = Observable.create(new ImageFetcher(ImageFragment.this));
        AppHelper.request(activity, observable, new ImageCallback(ImageFragment.this));
    }

    /**
     * Static accessors that ImageCallback uses to reach the binding and host activity.
     */
    public static ViewDataBinding getBinding(ImageFragment fragment) {
        return fragment.binding;
    }

    public static Activity getHostActivity(ImageFragment fragment) {
        return fragment.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image;
    }
}
