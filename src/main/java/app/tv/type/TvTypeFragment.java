package app.tv.type;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import app.binding.BaseRecyclerBinding;
import app.adapter.TvTypeAdapter;
import app.util.ActivityStack;

import b.s.AppHelper;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.google.gson.reflect.TypeToken;
import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;
import com.jalvenor.implement.mvvm.view.activity.TvDetailsActivity;

import io.reactivex.Observable;

import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Grid listing for one type id. TvTypeFetcher reads page and typeId to build its request, and
 * TvTypeCallback compares fresh first-page results against the items shown.
 */
public class TvTypeFragment extends BaseFragment<BaseRecyclerBinding> {
    /**
     * Starts at 1. TvTypeCallback replaces the list on page 1 and appends on any other page.
     */
    public int page = 1;
    public int typeId;
    public TvTypeAdapter adapter;
    public List<TvTypeBean> beans;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tv_type;
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity,3));
        adapter = new TvTypeAdapter(activity);
        binding.recyclerView.setAdapter(adapter);
        // This key must match the one TvTypeCallback passes to AppHelper.writeCache, so each type id keeps its own
        // list. typeId has to be set before initView runs or the key is wrong.
        beans = AppHelper.readCache(activity,"TvTypeFragment"+typeId,new TypeToken<List<TvTypeBean>>(){});
        // If this is null, the adapter stays empty until the first load returns.
        if (null!=beans)
            adapter.setData(beans);
    }

    @Override
    public void initData() {
        // onLoadMore moves to the next page and onRefresh goes back to page 1. Both change page before loading, so
        // the fetcher sees the new value.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        adapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object binding, Object data, int position) {
                TvTypeBean bean = (TvTypeBean) data;
                Bundle bundle = new Bundle();
                // The detail screen gets the type id as well as the item link.
                bundle.putInt("type",typeId);
                bundle.putString("href",bean.getHref());
                ActivityStack.startActivity(TvDetailsActivity.class,bundle);
            }
        };
        binding.refreshLayout.autoRefresh();
        // Every scroll step sends "hide", and "show" is sent only once scrolling settles to idle.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    AppHelper.post("show");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                AppHelper.post("hide");
            }
        });
    }

    // loads the current page and hands the result to TvTypeCallback
    public void loadData() {
        // The fetcher reads page and typeId when it runs, not when it is created.
        Observable observable = Observable.create(new TvTypeFetcher(this));
        AppHelper.request(activity, observable, new TvTypeCallback(this));
    }

    @Override
    public void onClick(View v) {
    }
}
