/*
 * Shows a three-column grid of items for one category (type), with pull-to-refresh and load-more
 * paging. initView fills the adapter from the cache for this type, so earlier results appear
 * before the network answers. initData wires refresh and load-more to loadData, which wraps a
 * TvTypeFetcher in an Observable and hands it to AppHelper.request with a TvTypeLoadCallback that
 * updates the adapter and page. initView must run before initData, because initData uses the
 * adapter that initView creates.
 */
package app.tvtype.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TvTypeAdapter;
import app.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import app.binding.BaseRecyclerBinding;
import app.util.ActivityStack;

import b.s.AppHelper;

import com.google.gson.reflect.TypeToken;
import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvDetailsActivity;

import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import io.reactivex.Observable;

public class TvTypeFragment extends BaseFragment<BaseRecyclerBinding> {

    /**
     * Category id; it is part of the request and of the cache key "DaDaTuTvTypeFragment" + type,
     * so each type has its own cache entry.
     */
    public int type;
    /**
     * This is a 1-based page number, read by TvTypeFetcher when it subscribes and stepped back by
     * TvTypeLoadCallback when a load-more fails.
     */
    public int page = 1;
    /**
     * Holds only the list read from cache in initView; later results go into adapter.data instead.
     */
    public List<TvTypeBean> tvTypes;
    public TvTypeAdapter adapter;

    /**
     * Each call creates a fresh Observable, so the fetcher reads the current page and type at the
     * time of this call.
     */
    public static void loadData(TvTypeFragment fragment) {
        Observable observable = Observable.create(new TvTypeFetcher(fragment));
        AppHelper.request(fragment.activity, observable, new TvTypeLoadCallback(fragment));
    }

    /**
     * Static accessors used by TvTypeLoadCallback to reach the binding and activity.
     */
    public static ViewDataBinding getBinding(TvTypeFragment fragment) {
        return fragment.binding;
    }

    public static Activity getActivity(TvTypeFragment fragment) {
        return fragment.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tv_type;
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new TvTypeAdapter(activity);
        binding.recyclerView.setAdapter(adapter);
        // This key matches the one TvTypeLoadCallback writes for page 1. A null result means
        // nothing is cached, and the adapter stays empty until the first load.
        tvTypes = AppHelper.readCache(activity, "DaDaTuTvTypeFragment" + type,
                new TypeToken<List<TvTypeBean>>() {});
        if (tvTypes != null) {
            adapter.setData(tvTypes);
        }
    }

    @Override
    public void initData() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // onLoadMore advances to the next page, onRefresh restarts from page 1.
                page++;
                // Page is bumped before loadData because the fetcher reads fragment.page at
                // subscribe time; for example, page 2 becomes 3, and a failure sets it back to 2.
                loadData(TvTypeFragment.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData(TvTypeFragment.this);
            }
        });
        // The cast relies on the adapter holding only TvTypeBean items.
        adapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object binding, Object itemData, int position) {
                TvTypeBean tvTypeBean = (TvTypeBean) itemData;
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("href", tvTypeBean.getHref());
                ActivityStack.startActivity(DaDaTuTvDetailsActivity.class, bundle);
            }
        };
        // autoRefresh triggers onRefresh, which starts the first page-1 load. It comes after
        // setOnRefreshLoadMoreListener so that the listener is already set.
        binding.refreshLayout.autoRefresh();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // "hide" is posted on every scroll step and "show" only once scrolling comes to
                // rest.
                AppHelper.post("hide");
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AppHelper.post("show");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {}

}
