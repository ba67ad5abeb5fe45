/*
 * Builds a filterable video listing: five horizontal chip rows (genre, sub-genre, region, year,
 * sort) sit in a collapsing app bar above a three-column result grid. initView fills every row
 * from fixed lists and selects index 0 in each. It then shows any cached grid for the default
 * channel and requests page one, after which initData wires the click listeners. Each chip click
 * updates one shared query field (channelId, region, year or sortBy), rewrites the summary title
 * and reloads from page one, while pull-up loading advances page instead. A genre click swaps the
 * sub-genre and region rows for the lists at that genre's index.
 */
package app.tv.aikan;

import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import app.binding.TvFilterBinding;
import app.adapter.TvFilterAdapter;
import app.adapter.TvTypeAdapter;
import app.util.ActivityStack;
import app.util.ActivityUtils;

import b.s.AppHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvFilterBean;
import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;
import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvDetailsActivity;
import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvSearchActivity;

import java.util.ArrayList;
import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import io.reactivex.Observable;

public class TvFilterFragment extends BaseFragment<TvFilterBinding> {
    /**
     * One sub-genre list per genre chip, indexed by genre position. Each list's first entry is the
     * 全部 chip, whose value becomes channelId when that genre is chosen.
     */
    public List<List<TvFilterBean>> subGenreLists;
    /**
     * One region list per genre chip, indexed by genre position like subGenreLists. Every list
     * starts with an empty-valued 全部 entry.
     */
    public List<List<TvFilterBean>> regionLists;
    /**
     * The offset listener checks this so each slide animation starts once per state change rather
     * than on every scroll callback.
     */
    public  boolean filterVisible=false;  //导航栏是否可见

    public TvFilterAdapter genreAdapter;
    public TvFilterAdapter subGenreAdapter;
    public TvFilterAdapter regionAdapter;
    public TvFilterAdapter yearAdapter;
    public TvFilterAdapter sortAdapter;

    public List<TvTypeBean> typeList;
    public TvTypeAdapter tvTypeAdapter;

    /**
     * Current filter state shared by the click listeners, the title and the requests. initView
     * sets the defaults 1, empty, empty, time and page 1.
     */
    public String channelId;
    public String region;
    public String year;
    public String sortBy;
    public int page;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tv_filter;
    }

    @Override
    public void initView() {
        ActivityUtils.fitStatusBar(getContext(),binding.contentLayout);

        //genre数据设置
        genreAdapter = new TvFilterAdapter(getContext());
        // The horizontal orientation makes each filter a single scrolling row of chips.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listTwo.setLayoutManager(manager);
        binding.listTwo.setAdapter(genreAdapter);
        // Disabling nested scrolling keeps flings on this row from driving the AppBarLayout
        // collapse. With no item animator, selection changes rebind without the default change
        // animation. The same setup is repeated for every row below.
        binding.listTwo.setNestedScrollingEnabled(false);
        binding.listTwo.setItemAnimator(null);
        final List<TvFilterBean> genreFilters = new ArrayList<>();
        // Genre entries carry empty values. Their position, not their value, picks the sub-genre
        // and region lists in the genre click handler, so this order must match subGenreLists and
        // regionLists.
        genreFilters.add(new TvFilterBean("电影",""));
        genreFilters.add(new TvFilterBean("电视剧",""));
        genreFilters.add(new TvFilterBean("综艺",""));
        genreFilters.add(new TvFilterBean("动漫",""));
        genreAdapter.setData(genreFilters);
        genreAdapter.selectPosition(0);

        //subGenre数据设置
        subGenreLists = new ArrayList<>();
        final List<TvFilterBean> genreFilters0 = new ArrayList<>();
        // Index 0 of each sub-genre list is the 全部 entry, and its value is what channelId becomes
        // when that genre is selected; for example, the second genre yields channelId 2.
        genreFilters0.add(new TvFilterBean("全部","1"));
        genreFilters0.add(new TvFilterBean("动作","6"));
        genreFilters0.add(new TvFilterBean("喜剧","7"));
        genreFilters0.add(new TvFilterBean("爱情","8"));
        genreFilters0.add(new TvFilterBean("科幻","9"));
        genreFilters0.add(new TvFilterBean("恐怖","10"));
        genreFilters0.add(new TvFilterBean("剧情","11"));
        genreFilters0.add(new TvFilterBean("战争","12"));
        genreFilters0.add(new TvFilterBean("犯罪","20"));
        genreFilters0.add(new TvFilterBean("动画","31"));
        genreFilters0.add(new TvFilterBean("记录","32"));
        subGenreLists.add(genreFilters0);
        final List<TvFilterBean> genreFilters1 = new ArrayList<>();
        genreFilters1.add(new TvFilterBean("全部","2"));
        genreFilters1.add(new TvFilterBean("国产","13"));
        genreFilters1.add(new TvFilterBean("港台","14"));
        genreFilters1.add(new TvFilterBean("韩国","15"));
        genreFilters1.add(new TvFilterBean("欧美","16"));
        genreFilters1.add(new TvFilterBean("日本","27"));
        genreFilters1.add(new TvFilterBean("海外","28"));
        subGenreLists.add(genreFilters1);
        final List<TvFilterBean> genreFilters2 = new ArrayList<>();
        genreFilters2.add(new TvFilterBean("全部","3"));
        genreFilters2.add(new TvFilterBean("大陆","21"));
        genreFilters2.add(new TvFilterBean("欧美","22"));
        genreFilters2.add(new TvFilterBean("港台","23"));
        genreFilters2.add(new TvFilterBean("日韩","25"));
        subGenreLists.add(genreFilters2);
        final List<TvFilterBean> genreFilters3 = new ArrayList<>();
        genreFilters3.add(new TvFilterBean("全部","4"));
        genreFilters3.add(new TvFilterBean("国产","33"));
        genreFilters3.add(new TvFilterBean("日本","34"));
        genreFilters3.add(new TvFilterBean("欧美","35"));
        genreFilters3.add(new TvFilterBean("海外","36"));
        subGenreLists.add(genreFilters3);

        subGenreAdapter = new TvFilterAdapter(getContext());
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listThree.setLayoutManager(manager1);
        binding.listThree.setAdapter(subGenreAdapter);
        binding.listThree.setNestedScrollingEnabled(false);
        binding.listThree.setItemAnimator(null);
        // Starts on the first genre's list, matching genreAdapter.selectPosition(0) and the
        // channelId of 1 set further down.
        subGenreAdapter.setData(subGenreLists.get(0));
        subGenreAdapter.selectPosition(0);

        //region数据设置
        regionLists = new ArrayList<>();
        final List<TvFilterBean> regionFilters0 = new ArrayList<>();
        // The empty value for 全部 leaves region unset; every other entry uses its own label as its
        // value.
        regionFilters0.add(new TvFilterBean("全部",""));
        regionFilters0.add(new TvFilterBean("大陆","大陆"));
        regionFilters0.add(new TvFilterBean("香港","香港"));
        regionFilters0.add(new TvFilterBean("台湾","台湾"));
        regionFilters0.add(new TvFilterBean("美国","美国"));
        regionFilters0.add(new TvFilterBean("法国","法国"));
        regionFilters0.add(new TvFilterBean("英国","英国"));
        regionFilters0.add(new TvFilterBean("日本","日本"));
        regionFilters0.add(new TvFilterBean("韩国","韩国"));
        regionFilters0.add(new TvFilterBean("德国","德国"));
        regionFilters0.add(new TvFilterBean("泰国","泰国"));
        regionFilters0.add(new TvFilterBean("印度","印度"));
        regionFilters0.add(new TvFilterBean("意大利","意大利"));
        regionFilters0.add(new TvFilterBean("西班牙","西班牙"));
        regionFilters0.add(new TvFilterBean("加拿大","加拿大"));
        regionFilters0.add(new TvFilterBean("其他","其他"));
        regionLists.add(regionFilters0);
        final List<TvFilterBean> regionFilters1 = new ArrayList<>();
        regionFilters1.add(new TvFilterBean("全部",""));
        regionFilters1.add(new TvFilterBean("内地","内地"));
        regionFilters1.add(new TvFilterBean("韩国","韩国"));
        regionFilters1.add(new TvFilterBean("香港","香港"));
        regionFilters1.add(new TvFilterBean("台湾","台湾"));
        regionFilters1.add(new TvFilterBean("日本","日本"));
        regionFilters1.add(new TvFilterBean("美国","美国"));
        regionFilters1.add(new TvFilterBean("泰国","泰国"));
        regionFilters1.add(new TvFilterBean("英国","英国"));
        regionFilters1.add(new TvFilterBean("新加坡","新加坡"));
        regionFilters1.add(new TvFilterBean("其他","其他"));
        regionLists.add(regionFilters1);
        final List<TvFilterBean> regionFilters2 = new ArrayList<>();
        regionFilters2.add(new TvFilterBean("全部",""));
        regionFilters2.add(new TvFilterBean("内地","内地"));
        regionFilters2.add(new TvFilterBean("港台","港台"));
        regionFilters2.add(new TvFilterBean("日韩","日韩"));
        regionFilters2.add(new TvFilterBean("欧美","欧美"));
        regionLists.add(regionFilters2);
        final List<TvFilterBean> regionFilters3 = new ArrayList<>();
        regionFilters3.add(new TvFilterBean("全部",""));
        regionFilters3.add(new TvFilterBean("国产","国产"));
        regionFilters3.add(new TvFilterBean("日本","日本"));
        regionFilters3.add(new TvFilterBean("欧美","欧美"));
        regionFilters3.add(new TvFilterBean("其他","其他"));
        regionLists.add(regionFilters3);

        regionAdapter = new TvFilterAdapter(getContext());
        LinearLayoutManager manager2 = new LinearLayoutManager(activity);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listFour.setLayoutManager(manager2);
        binding.listFour.setAdapter(regionAdapter);
        binding.listFour.setNestedScrollingEnabled(false);
        binding.listFour.setItemAnimator(null);
        regionAdapter.setData(regionLists.get(0));
        regionAdapter.selectPosition(0);

        //year数据设置
        yearAdapter = new TvFilterAdapter(getContext());
        LinearLayoutManager manager3 = new LinearLayoutManager(activity);
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listFive.setLayoutManager(manager3);
        binding.listFive.setAdapter(yearAdapter);
        binding.listFive.setNestedScrollingEnabled(false);
        binding.listFive.setItemAnimator(null);
        final List<TvFilterBean> yearFilters = new ArrayList<>();
        yearFilters.add(new TvFilterBean("全部",""));
        // Produces 全部 followed by 2021 down to 2000, which is 23 chips: position 1 is 2021 and
        // position 22 is 2000.
        for(int i=2021; i>=2000; i--){
            String year = String.valueOf(i);
            yearFilters.add(new TvFilterBean(year,year));
        }
        yearAdapter.setData(yearFilters);
        yearAdapter.selectPosition(0);

        //sort数据设置
        sortAdapter = new TvFilterAdapter(getContext());
        LinearLayoutManager manager4 = new LinearLayoutManager(activity);
        manager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listSix.setLayoutManager(manager4);
        binding.listSix.setAdapter(sortAdapter);
        binding.listSix.setNestedScrollingEnabled(false);
        binding.listSix.setItemAnimator(null);
        final List<TvFilterBean> sortByFilters = new ArrayList<>();
        // Index 0, time, is the default sort, and it is restored on every genre change.
        sortByFilters.add(new TvFilterBean("时间","time"));
        sortByFilters.add(new TvFilterBean("人气","hits"));
        sortByFilters.add(new TvFilterBean("评分","score"));
        sortAdapter.setData(sortByFilters);
        sortAdapter.selectPosition(0);

        //TvType数据设置
        tvTypeAdapter = new TvTypeAdapter(getActivity());
        // Results are laid out three items per row.
        binding.listOne.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.listOne.setAdapter(tvTypeAdapter);
        binding.listOne.setItemAnimator(null);

        //初始化变量
        channelId = "1";
        region = "";
        year = "";
        sortBy = "time";
        page=1;
        // The cache key is the prefix plus channelId, which here is AiKanDYTvFilterFragment1. It
        // is read only at startup, so cached items for other channels are never shown from here.
        typeList = AppHelper.readCache(activity,"AiKanDYTvFilterFragment"+channelId,new TypeToken<List<TvTypeBean>>() {});
        if (typeList != null) {  //如果有缓存数据，先显示缓存数据
            tvTypeAdapter.setData(typeList);  //更新Adapter数据
        }
        updateFilterTitle();  //更新FilterView的Title
        // Requests page one whether or not cached items were shown.
        loadData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fl_search) {  //搜索视频
            ActivityStack.startActivity(AiKanDYTvSearchActivity.class);
        }
        if (view.getId() == R.id.tv_check) {  //跳转滚动到顶部
            // Expanding the app bar brings the filter rows back into view, and the offset listener
            // then sees a not-collapsed offset.
            binding.appBar.setExpanded(true);
        }
    }

    @Override
    public void initData() {
        // Relies on initView having run first: the adapters that receive listeners below are
        // created there and would otherwise be null.
        binding.flSearchContainer.setOnClickListener(this);

        //genre类别被点击
        genreAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, Object binding, Object item, final int position) {
                TvFilterBean bean = (TvFilterBean) item;
                // Resets every downstream row to index 0 and copies each row's first value into
                // the query. For example, clicking position 2 loads the third sub-genre and region
                // lists and sets channelId 3, region empty, year empty and sortBy time. The year
                // and sort rows keep their own lists and only move back to index 0.
                genreAdapter.selectPosition(position);
                // position indexes subGenreLists and regionLists directly, so both need one list
                // per genre chip or this throws IndexOutOfBoundsException.
                subGenreAdapter.setData(subGenreLists.get(position));
                subGenreAdapter.selectPosition(0);
                channelId = ((TvFilterBean) subGenreAdapter.getItem(0)).getValue();
                regionAdapter.setData(regionLists.get(position));
                regionAdapter.selectPosition(0);
                region = ((TvFilterBean) regionAdapter.getItem(0)).getValue();
                yearAdapter.selectPosition(0);
                year = ((TvFilterBean) yearAdapter.getItem(0)).getValue();
                sortAdapter.selectPosition(0);
                sortBy = ((TvFilterBean) sortAdapter.getItem(0)).getValue();
                updateFilterTitle();  //更新FilterView的Title
                loadData();
            }
        };

        //subGenre子类别被点击
        subGenreAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, Object binding, Object item, final int position) {
                TvFilterBean bean = (TvFilterBean) item;
                // Only channelId changes; region, year and sort keep their current selections.
                subGenreAdapter.selectPosition(position);
                channelId = bean.getValue();
                updateFilterTitle();  //更新FilterView的Title
                loadData();
            }
        };

        //region地区被点击
        regionAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, Object binding, Object item, final int position) {
                TvFilterBean bean = (TvFilterBean) item;
                // The region value is the label itself, or empty for 全部.
                regionAdapter.selectPosition(position);
                region = bean.getValue();
                updateFilterTitle();  //更新FilterView的Title
                loadData();
            }
        };

        //year年份被点击
        yearAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, Object binding, Object item, final int position) {
                TvFilterBean bean = (TvFilterBean) item;
                yearAdapter.selectPosition(position);
                // year is the chip label as a string, or empty for 全部.
                year = bean.getValue();
                updateFilterTitle();  //更新FilterView的Title
                loadData();
            }
        };

        //sortBy分类被点击
        sortAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, Object binding, Object item, final int position) {
                TvFilterBean bean = (TvFilterBean) item;
                sortAdapter.selectPosition(position);
                // sortBy becomes one of time, hits or score.
                sortBy = bean.getValue();
                updateFilterTitle();  //更新FilterView的Title
                loadData();
            }
        };

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // This is the collapsed test: the bar has scrolled by its height minus listSix's
                // height. For example, a 600 px bar with a 100 px listSix counts as collapsed at
                // offset -500, and any other offset counts as not collapsed.
                if (appBarLayout.getHeight() - binding.listSix.getHeight() == Math.abs(verticalOffset)) {
                    // 完全折叠时逻辑
                    if(filterVisible){
                        // Slides listSix and titleView up by their own heights. filterVisible then
                        // blocks a repeat until the offset leaves the collapsed value.
                        binding.listSix.animate().translationY(-binding.listSix.getHeight()).setInterpolator(new DecelerateInterpolator()).start();
                        binding.titleView.animate().translationY(-binding.titleView.getHeight()).setInterpolator(new DecelerateInterpolator()).start();
                        filterVisible=false;
                    }
                } else {
                    // 未完全折叠时逻辑
                    if(!filterVisible){
                        // Returns both views to their laid-out position. Because filterVisible
                        // starts false, the first not-collapsed callback runs this once.
                        binding.listSix.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
                        binding.titleView.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
                        filterVisible=true;
                    }
                }
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {  //上拉加载触发
                page++;  //页码加1
                // Unlike loadData, page is not reset here, so each pull-up asks for the page after
                // the last one requested.
                Observable observable = Observable.create(new AiKanFetcher(TvFilterFragment.this));
                AppHelper.request(activity, observable, new AiKanCallback(TvFilterFragment.this));
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {  //下拉刷新触发
                loadData();  //重新调用请求刷新整个页面
            }
        });

        binding.titleView.setOnClickListener(this);

        tvTypeAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object binding, Object item, int position) {
                TvTypeBean movieBean =(TvTypeBean)item;
                Bundle bundle = new Bundle();
                // channelId must hold an integer string; every value defined in initView does, and
                // a non-numeric one would throw NumberFormatException here. The type passed on
                // comes from the current channel, not from the clicked item.
                bundle.putInt("type", Integer.parseInt(channelId));
                bundle.putString("href",movieBean.getHref());
                ActivityStack.startActivity(AiKanDYTvDetailsActivity.class,bundle);
            }
        };
    }

    public final void updateFilterTitle() {  //更新导航附近的Title
        // Genre and sort labels always appear. Sub-genre, region and year appear only when they
        // are off index 0 (their 全部 entry), and all parts are joined by two spaces. For example,
        // genre 电视剧, sub-genre 国产, region 全部, year at position 2 and sort 人气 give 电视剧  国产  2020
        // 人气.
        StringBuilder builder = new StringBuilder();
        builder.append(((TvFilterBean) genreAdapter.getItem(genreAdapter.selectedPosition)).getKey());
        // Each adapter's selectedPosition is read directly, so selectPosition must have been
        // called on every row before the first call.
        if (subGenreAdapter.selectedPosition != 0) {
            if (!builder.toString().equals("")) {
                builder.append("  ");
            }
            builder.append(((TvFilterBean) subGenreAdapter.getItem(subGenreAdapter.selectedPosition)).getKey());
        }
        if (regionAdapter.selectedPosition != 0) {
            if (!builder.toString().equals("")) {
                builder.append("  ");
            }
            builder.append(((TvFilterBean) regionAdapter.getItem(regionAdapter.selectedPosition)).getKey());
        }
        if (yearAdapter.selectedPosition != 0) {
            if (!builder.toString().equals("")) {
                builder.append("  ");
            }
            builder.append(((TvFilterBean) yearAdapter.getItem(yearAdapter.selectedPosition)).getKey());
        }
        if (!builder.toString().equals("")) {
            builder.append("  ");
        }
        builder.append(((TvFilterBean) sortAdapter.getItem(sortAdapter.selectedPosition)).getKey());
        binding.titleView.setText(builder.toString());
    }

    public final void loadData(){  //加载第一页
        // Resetting page here makes every filter change and every pull-down refresh start again
        // from the first page.
        page=1;
        // A new Observable is built for each request, and both the fetcher and the callback
        // receive this fragment.
        Observable observable = Observable.create(new AiKanFetcher(this));
        AppHelper.request(activity, observable, new AiKanCallback(this));
    }
}
