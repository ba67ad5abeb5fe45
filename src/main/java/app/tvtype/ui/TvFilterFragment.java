/*
 * Shows a filterable grid of titles. Five horizontal chip rows (genre, sub-genre, region, year,
 * sort) each use a TvFilterAdapter, and their selections are copied into the public fields typeId,
 * area, year and sortOrder. Each chip tap updates those fields, rebuilds the summary title and
 * calls loadFirstPage, which resets page to 1 and starts a TvTypeLoader observable whose result
 * goes to TvTypeCallback. The loader reads the fields and page when it runs, and the callback uses
 * page to choose between replacing and appending the grid, so page must be set before each
 * request. initData attaches listeners to adapters that initView creates, so it assumes initView
 * has already run.
 */
package app.tvtype.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import b.s.AppHelper;

import app.adapter.TvFilterAdapter;
import app.adapter.TvTypeAdapter;
import app.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import app.binding.TvFilterBinding;
import app.binding.ItemBindingBase;
import app.binding.TextViewBindingBase;
import app.util.ActivityStack;
import app.util.ActivityUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvFilterBean;
import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvDetailsActivity;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvSearchActivity;

import java.util.ArrayList;
import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import io.reactivex.Observable;

public class TvFilterFragment extends BaseFragment<TvFilterBinding> {

    /**
     * Starts true, so the first app bar offset callback that is not at the collapse point plays
     * the slide-back animation and flips this to false; its only job is to keep animations from
     * restarting on every callback.
     */
    public boolean filterHidden = true;
    public TvFilterAdapter genreAdapter;
    public TvFilterAdapter subGenreAdapter;
    public TvFilterAdapter regionAdapter;
    public TvFilterAdapter yearAdapter;
    public TvFilterAdapter sortAdapter;
    /**
     * One sub-genre list per genre chip, in the same order as the genre row, so a genre position
     * indexes straight into it.
     */
    public List<List<TvFilterBean>> filterGroups;
    public TvTypeAdapter listAdapter;
    /**
     * Whatever initView read from the cache, possibly null; TvTypeCallback compares a fresh
     * default result against it before writing.
     */
    public List<TvTypeBean> cachedTypes;

    // 当前筛选条件
    public String typeId;      // 类型ID（电影=1，电视剧=2等）
    public String area;        // 地区
    public String year;        // 年份
    public String sortOrder;   // 排序

    /**
     * 1-based page number; 1 tells TvTypeCallback to replace the grid, anything higher tells it to
     * append.
     */
    public int page;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tv_filter;
    }

    @Override
    public void initView() {
        ActivityUtils.fitStatusBar(getContext(), binding.contentLayout);
        // 初始化一级分类
        genreAdapter = new TvFilterAdapter(getContext());
        LinearLayoutManager genreManager = new LinearLayoutManager(activity);
        genreManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listTwo.setLayoutManager(genreManager);
        binding.listTwo.setAdapter(genreAdapter);
        binding.listTwo.setNestedScrollingEnabled(false);
        // Item animations are turned off here and in the rows below, so a selection change redraws
        // chips without a change animation.
        binding.listTwo.setItemAnimator(null);
        // Genre chips carry empty values; only their position is used, to pick the matching list
        // in filterGroups.
        List<TvFilterBean> listTwo = new ArrayList<>();
        listTwo.add(new TvFilterBean("电影",""));
        listTwo.add(new TvFilterBean("电视剧",""));
        listTwo.add(new TvFilterBean("综艺",""));
        listTwo.add(new TvFilterBean("动漫",""));
        genreAdapter.setData(listTwo);
        genreAdapter.selectPosition(0);

        // 初始化二级分类
        filterGroups = new ArrayList<>();
        List<TvFilterBean> movieSubGenres = new ArrayList<>();
        // The first entry of each group is the all-choice, whose value is the genre-level type id,
        // so picking a genre alone still sends a type id.
        movieSubGenres.add(new TvFilterBean("全部", "1"));
        movieSubGenres.add(new TvFilterBean("动作", "5"));
        movieSubGenres.add(new TvFilterBean("爱情", "6"));
        movieSubGenres.add(new TvFilterBean("科幻", "7"));
        movieSubGenres.add(new TvFilterBean("恐怖", "8"));
        movieSubGenres.add(new TvFilterBean("战争", "9"));
        movieSubGenres.add(new TvFilterBean("喜剧", "10"));
        movieSubGenres.add(new TvFilterBean("剧情", "11"));
        movieSubGenres.add(new TvFilterBean("记录", "12"));
        filterGroups.add(movieSubGenres);

        List<TvFilterBean> tvSubGenres = new ArrayList<>();
        tvSubGenres.add(new TvFilterBean("全部", "2"));
        tvSubGenres.add(new TvFilterBean("国产", "13"));
        tvSubGenres.add(new TvFilterBean("港剧", "14"));
        tvSubGenres.add(new TvFilterBean("美剧", "15"));
        tvSubGenres.add(new TvFilterBean("韩剧", "16"));
        tvSubGenres.add(new TvFilterBean("日剧", "28"));
        tvSubGenres.add(new TvFilterBean("泰剧", "29"));
        filterGroups.add(tvSubGenres);

        // 综艺和动漫只有“全部”
        List<TvFilterBean> varietySubGenres = new ArrayList<>();
        varietySubGenres.add(new TvFilterBean("全部", "3"));
        filterGroups.add(varietySubGenres);

        List<TvFilterBean> cartoonSubGenres = new ArrayList<>();
        cartoonSubGenres.add(new TvFilterBean("全部", "4"));
        filterGroups.add(cartoonSubGenres);

        // 设置初始的二级分类
        subGenreAdapter = new TvFilterAdapter(getContext());
        LinearLayoutManager subGenreManager = new LinearLayoutManager(activity);
        subGenreManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listThree.setLayoutManager(subGenreManager);
        binding.listThree.setAdapter(subGenreAdapter);
        binding.listThree.setNestedScrollingEnabled(false);
        binding.listThree.setItemAnimator(null);
        // The sub-genre row starts on the first group to match the genre row's selection of
        // position 0.
        subGenreAdapter.setData(filterGroups.get(0));
        subGenreAdapter.selectPosition(0);

        // 初始化地区筛选
        regionAdapter = new TvFilterAdapter(getContext());
        LinearLayoutManager areaManager = new LinearLayoutManager(activity);
        areaManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listFour.setLayoutManager(areaManager);
        binding.listFour.setAdapter(regionAdapter);
        binding.listFour.setNestedScrollingEnabled(false);
        binding.listFour.setItemAnimator(null);
        List<TvFilterBean> listAreas = new ArrayList<>();
        // An empty value leaves the area parameter blank in the request, which TvTypeCallback
        // counts as the default when deciding whether to cache.
        listAreas.add(new TvFilterBean("全部",""));
        listAreas.add(new TvFilterBean("大陆","大陆"));
        listAreas.add(new TvFilterBean("欧美","欧美"));
        listAreas.add(new TvFilterBean("韩国","韩国"));
        listAreas.add(new TvFilterBean("香港","香港"));
        listAreas.add(new TvFilterBean("日本","日本"));
        listAreas.add(new TvFilterBean("台湾","台湾"));
        listAreas.add(new TvFilterBean("泰国","泰国"));
        listAreas.add(new TvFilterBean("英国","英国"));
        listAreas.add(new TvFilterBean("印度","印度"));
        listAreas.add(new TvFilterBean("法国","法国"));
        listAreas.add(new TvFilterBean("新加坡","新加坡"));
        listAreas.add(new TvFilterBean("俄罗斯","俄罗斯"));
        listAreas.add(new TvFilterBean("加拿大","加拿大"));
        listAreas.add(new TvFilterBean("其他","其他"));
        regionAdapter.setData(listAreas);
        regionAdapter.selectPosition(0);

        // 初始化年份筛选
        yearAdapter = new TvFilterAdapter(getContext());
        LinearLayoutManager yearManager = new LinearLayoutManager(activity);
        yearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listFive.setLayoutManager(yearManager);
        binding.listFive.setAdapter(yearAdapter);
        binding.listFive.setNestedScrollingEnabled(false);
        binding.listFive.setItemAnimator(null);
        List<TvFilterBean> listYears = new ArrayList<>();
        listYears.add(new TvFilterBean("全部",""));
        // Years run newest first: 2021 down to 2009 gives 13 chips, so with the all-choice and
        // "more" the row has 15.
        for (int n = 2021; n >= 2009; n--) {
            listYears.add(new TvFilterBean(String.valueOf(n),String.valueOf(n)));
        }
        listYears.add(new TvFilterBean("more","more"));
        yearAdapter.setData(listYears);
        yearAdapter.selectPosition(0);

        // 初始化排序筛选
        sortAdapter = new TvFilterAdapter(getContext());
        LinearLayoutManager sortManager = new LinearLayoutManager(activity);
        sortManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listSix.setLayoutManager(sortManager);
        binding.listSix.setAdapter(sortAdapter);
        binding.listSix.setNestedScrollingEnabled(false);
        binding.listSix.setItemAnimator(null);
        List<TvFilterBean> sortList = new ArrayList<>();
        // Values are sent as the order parameter; position 0, "time", is the default that the
        // cache check expects.
        sortList.add(new TvFilterBean("时间", "time"));
        sortList.add(new TvFilterBean("人气", "hit"));
        sortList.add(new TvFilterBean("评分", "commend"));
        sortAdapter.setData(sortList);
        sortAdapter.selectPosition(0);


        // 初始化主列表适配器并设置
        listAdapter = new TvTypeAdapter(getActivity());
        binding.listOne.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.listOne.setAdapter(listAdapter);
        binding.listOne.setItemAnimator(null);

        // 初始化筛选器的默认值
        typeId = "1";
        area = "";
        year = "";
        sortOrder = "time";
        page = 1;

        // 尝试加载缓存数据
        List<TvTypeBean> lt = AppHelper.readCache(activity, "DaDaTuTvFilterFragment" + typeId, new TypeToken<List<TvTypeBean>>() {});
        cachedTypes = lt;
        if (lt != null) {
            listAdapter.setData(cachedTypes);
        }

        // 更新筛选器标题显示
        updateFilterTitle();
        // 加载第一页数据
        loadFirstPage();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // fl_search opens the search screen; tv_check re-expands the app bar so the filter rows
        // come back into view.
        if (id == R.id.fl_search) {
            /* 跳转到搜索界面*/
            ActivityStack.startActivity(DaDaTuTvSearchActivity.class);
        } else if (id == R.id.tv_check) {
            binding.appBar.setExpanded(true);
        }
    }

    @Override
    public void initData() {
        // The search container and, further down, the title view both route their clicks to
        // onClick, which tells them apart by view id.
        binding.flSearchContainer.setOnClickListener(this);
        // 设置一级类型的点击事件
        genreAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener<TvFilterBean, TextViewBindingBase>() {
            @Override
            public void onItemClick(View v, TextViewBindingBase binding, TvFilterBean item, int position) {
                // A genre change swaps in the sub-genre group at the same index and resets every
                // other row to its first entry, so earlier area, year or sort choices do not carry
                // over. Example: tapping position 1 loads the second group, and its first value
                // "2" becomes typeId.
                genreAdapter.selectPosition(position);
                // 切换一级类型时，更新对应的二级类别
                subGenreAdapter.setData(filterGroups.get(position));
                subGenreAdapter.selectPosition(0);
                // 更新typeId，使用默认选中项
                typeId = ((TvFilterBean) subGenreAdapter.getItem(0)).getValue();
                // 重置其他筛选为默认
                regionAdapter.selectPosition(0);
                area = ((TvFilterBean) regionAdapter.getItem(0)).getValue();

                yearAdapter.selectPosition(0);
                year = ((TvFilterBean) yearAdapter.getItem(0)).getValue();

                sortAdapter.selectPosition(0);
                sortOrder = ((TvFilterBean) sortAdapter.getItem(0)).getValue();

                updateFilterTitle();
                // 重新加载列表
                loadFirstPage();
            }

        };

        // 设置二级类型的点击事件
        subGenreAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener<TvFilterBean, TextViewBindingBase>() {
            @Override
            public void onItemClick(View v, TextViewBindingBase binding, TvFilterBean item, int position) {
                // Only typeId changes here; region, year and sort keep their current selections.
                subGenreAdapter.selectPosition(position);
                // 更新typeId，使用选中项
                typeId = item.getValue();

                updateFilterTitle();
                // 重新加载列表
                loadFirstPage();
            }
        };

        // 设置地区筛选点击事件
        regionAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener<TvFilterBean, TextViewBindingBase>() {
            @Override
            public void onItemClick(View v, TextViewBindingBase binding, TvFilterBean item, int position) {
                regionAdapter.selectPosition(position);
                // Stores the chip's value as is; the all-choice stores an empty string.
                area = item.getValue();
                updateFilterTitle();
                // 重新加载列表
                loadFirstPage();
            }
        };

        // 设置年份筛选点击事件
        yearAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener<TvFilterBean, TextViewBindingBase>() {
            @Override
            public void onItemClick(View v, TextViewBindingBase binding, TvFilterBean item, int position) {
                yearAdapter.selectPosition(position);
                // The year chips store their value as is, so the all-choice stores an empty
                // string.
                year = item.getValue();
                updateFilterTitle();
                // 重新加载列表
                loadFirstPage();
            }
        };

        // 设置排序筛选点击事件
        sortAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener<TvFilterBean, TextViewBindingBase>() {
            @Override
            public void onItemClick(View v, TextViewBindingBase binding, TvFilterBean item, int position) {
                sortAdapter.selectPosition(position);
                // Any sort other than position 0 makes TvTypeCallback skip the cache write.
                sortOrder = item.getValue();
                updateFilterTitle();
                // 重新加载列表
                loadFirstPage();
            }
        };

        // 设置 AppBar 滚动监听器
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The chips and title slide up by their own heights once |verticalOffset| equals
                // the header height minus the sort row. Below that they return to 0. filterHidden
                // stops the animation from restarting on every offset callback.
                int totalScrollRange = appBarLayout.getHeight() - binding.listSix.getHeight();
                if (totalScrollRange == Math.abs(verticalOffset)) {
                    if (!filterHidden) {
                        binding.listSix.animate().translationY(-binding.listSix.getHeight())
                                .setInterpolator(new DecelerateInterpolator()).start();
                        binding.titleView.animate().translationY(-binding.titleView.getHeight())
                                .setInterpolator(new DecelerateInterpolator()).start();
                        filterHidden = true;
                    }
                } else {
                    if (filterHidden) {
                        binding.listSix.animate().translationY(0)
                                .setInterpolator(new DecelerateInterpolator()).start();
                        binding.titleView.animate().translationY(0)
                                .setInterpolator(new DecelerateInterpolator()).start();
                        filterHidden = false;
                    }
                }
            }
        });


        // 刷新监听器
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 加载下一页
                page += 1;
                // page is raised before the loader is built because TvTypeLoader reads it when
                // subscribed; if the request fails, TvTypeCallback.onError lowers it again.
                Observable<List<TvTypeBean>> observable = Observable.create(new TvTypeLoader(TvFilterFragment.this));
                AppHelper.request(activity, observable, new TvTypeCallback(TvFilterFragment.this));
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 with the current filters.
                loadFirstPage();
            }
        });

        binding.titleView.setOnClickListener(this);

        listAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener<TvTypeBean, ItemBindingBase>() {
            @Override
            public void onItemClick(View v, ItemBindingBase binding, TvTypeBean item, int position) {
                Bundle bundle = new Bundle();
                // typeId always holds one of the numeric sub-genre values, so parseInt succeeds;
                // the detail screen receives the currently selected type id with the item's link.
                bundle.putInt("type", Integer.parseInt(typeId));
                bundle.putString("href", item.getHref());
                ActivityStack.startActivity(DaDaTuTvDetailsActivity.class, bundle); // 跳转到详情页面
            }
        };
    }

    /**
     * Builds the summary for titleView: always the genre name, then the sub-genre, region and year
     * names only when their row is not at position 0, then the sort name, all joined by two
     * spaces. Example: genre at position 1, a non-default sub-genre, region at 0, a year chip and
     * sort at 0 yield genre, sub-genre, year and sort names in that order.
     */
    public final void updateFilterTitle() {
        StringBuilder title = new StringBuilder();
        title.append(((TvFilterBean)genreAdapter.getItem(genreAdapter.selectedPosition)).getKey());
        if (subGenreAdapter.selectedPosition != 0) {
            if (!title.toString().equals("" )) {
                title.append("  ");
            }
            title.append(((TvFilterBean)subGenreAdapter.getItem(subGenreAdapter.selectedPosition)).getKey());
        }
        if (regionAdapter.selectedPosition != 0) {
            if (!title.toString().equals("" )) {
                title.append("  ");
            }
            title.append(((TvFilterBean)regionAdapter.getItem(regionAdapter.selectedPosition)).getKey());
        }
        if (yearAdapter.selectedPosition != 0) {
            if (!title.toString().equals("" )) {
                title.append("  ");
            }
            title.append(((TvFilterBean)yearAdapter.getItem(yearAdapter.selectedPosition)).getKey());
        }
        if (!title.toString().equals("" )) {
            title.append("  ");
        }
        // The sort name is always appended, since the sort row has no all-choice.
        title.append(((TvFilterBean)sortAdapter.getItem(sortAdapter.selectedPosition)).getKey());
        binding.titleView.setText(title.toString());
    }

    /**
     * Resets page before creating the loader so the request asks for page 1 and TvTypeCallback
     * replaces the grid rather than appending.
     */
    public final void loadFirstPage() {
        page = 1;
        Observable<List<TvTypeBean>> observable = Observable.create(new TvTypeLoader(this));
        AppHelper.request(activity, observable, new TvTypeCallback(this));
    }

}
