/*
 * Drives the category screen. initView builds the five chip rows and the result grid, shows cached
 * results for the default type, then loads page 1; initData wires the clicks, the app bar and the
 * refresh callbacks. Filter state lives in typeId, region, year, sortKey and page. Each request
 * pairs a new TvFetcher, which reads that state when it runs, with a new TvCallback through
 * AppHelper.request. Every filter change resets page to 1 through loadFirstPage, while load-more
 * raises it by one. initData relies on the adapters that initView creates, so it must run after
 * it.
 */
package app.tv.type;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.ViewDataBinding;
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
import com.jalvenor.implement.mvvm.view.activity.TvDetailsActivity;
import com.jalvenor.implement.mvvm.view.activity.TvSearchActivity;

import java.util.ArrayList;
import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import io.reactivex.Observable;

/**
 * The iqiyitv category tab: five horizontal selector rows set typeId, region, year and sortKey. Any change reloads page 1
 * into a three-column grid.
 */
public class TvFilterFragment extends BaseFragment<TvFilterBinding> {

    /**
     * Starts true, so the first offset callback with the bar not fully collapsed slides the rows
     * back to 0 and sets it to false.
     */
    public boolean filterHidden = true;
    public TvFilterAdapter genreAdapter;
    public TvFilterAdapter subGenreAdapter;
    public TvFilterAdapter regionAdapter;
    public TvFilterAdapter yearAdapter;
    public TvFilterAdapter sortAdapter;
    /**
     * Indexed by genre position; each inner list is the sub-genre row shown for that genre.
     */
    public List<List<TvFilterBean>> filterGroups;
    public TvTypeAdapter tvTypeAdapter;
    /**
     * Holds only what was read from the cache in initView, and is null when nothing was cached.
     */
    public List<TvTypeBean> tvTypes;

    // 当前筛选条件
    public String typeId;      // 类型ID（电影=1，电视剧=2等）
    public String region;      // 地区
    public String year;        // 年份
    public String sortKey;     // 排序

    /**
     * Page numbers start at 1. loadFirstPage resets it to 1, and load-more adds 1 to it.
     */
    public int page;

    /**
     * Static accessors for the binding and the host activity, for code in other classes that holds
     * this fragment.
     */
    public static ViewDataBinding getBinding(TvFilterFragment f) {
        return f.binding;
    }

    public static Activity getHostActivity(TvFilterFragment f) {
        return f.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tv_filter;
    }

    @Override
    public void initView() {
        ActivityUtils.fitStatusBar(getContext(), binding.contentLayout);
        // 初始化一级分类
        genreAdapter = new TvFilterAdapter(getContext());
        // Each row gets its own horizontal LinearLayoutManager, because one manager can be
        // attached to only one RecyclerView.
        LinearLayoutManager genreManager = new LinearLayoutManager(activity);
        genreManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // When the binding is TvFilterImplBinding, listTwo is the view with id rv1 and the grid,
        // listOne, is rv.
        binding.listTwo.setLayoutManager(genreManager);
        binding.listTwo.setAdapter(genreAdapter);
        // This row stays out of the collapsing app bar's nested scrolling.
        binding.listTwo.setNestedScrollingEnabled(false);
        // With no item animator, a change of highlighted chip redraws in place.
        binding.listTwo.setItemAnimator(null);
        // The order must match filterGroups: genre position i shows filterGroups.get(i). These
        // values are never sent; typeId comes from the second row.
        List<TvFilterBean> listTwo = new ArrayList<>();
        listTwo.add(new TvFilterBean("电影",""));
        listTwo.add(new TvFilterBean("电视剧",""));
        listTwo.add(new TvFilterBean("综艺",""));
        listTwo.add(new TvFilterBean("动漫",""));
        genreAdapter.setData(listTwo);
        // selectPosition(0) sets the starting highlight; updateFilterTitle later reads
        // selectedPosition from each adapter.
        genreAdapter.selectPosition(0);

        // 初始化二级分类
        filterGroups = new ArrayList<>();
        // Each genre has only its "all" id, sent as typeId.
        for (int n = 1; n <= 4; n++) {
            List<TvFilterBean> subGenres = new ArrayList<>();
            // n runs from 1 to 4, so genre position i gets typeId i + 1, matching the default
            // typeId "1" for position 0.
            subGenres.add(new TvFilterBean("全部", String.valueOf(n)));
            filterGroups.add(subGenres);
        }

        // 设置初始的二级分类
        subGenreAdapter = new TvFilterAdapter(getContext());
        LinearLayoutManager subGenreManager = new LinearLayoutManager(activity);
        subGenreManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listThree.setLayoutManager(subGenreManager);
        binding.listThree.setAdapter(subGenreAdapter);
        binding.listThree.setNestedScrollingEnabled(false);
        binding.listThree.setItemAnimator(null);
        // Starts on the first genre's group, in line with genreAdapter.selectPosition(0).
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
        // The key is what is shown, and the value is sent as region. "" means no region filter.
        List<TvFilterBean> listAreas = new ArrayList<>();
        listAreas.add(new TvFilterBean("全部",""));
        // Each region's key and value are the same label, so what is shown is what is sent.
        for (String area : new String[]{"大陆", "香港", "台湾", "美国", "韩国", "日本", "泰国", "英国", "其他"}) {
            listAreas.add(new TvFilterBean(area, area));
        }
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
        // Counts down, so the newest year sits right after the all entry: 22 years plus that entry
        // make 23 chips.
        for (int n = 2021; n >= 2000; n--) {
            listYears.add(new TvFilterBean(String.valueOf(n),String.valueOf(n)));
        }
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
        // Position 0 is the default, and the sort key always ends the title.
        List<TvFilterBean> sortList = new ArrayList<>();
        sortList.add(new TvFilterBean("时间", ""));
        sortList.add(new TvFilterBean("人气", "hits"));
        sortList.add(new TvFilterBean("评分", "score"));
        sortAdapter.setData(sortList);
        // After this every row has a selection, which updateFilterTitle needs, since it reads the
        // selectedPosition of all five adapters.
        sortAdapter.selectPosition(0);


        // 初始化主列表适配器并设置
        tvTypeAdapter = new TvTypeAdapter(getActivity());
        // Three columns with no item animator, so replacing the data redraws at once.
        binding.listOne.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.listOne.setAdapter(tvTypeAdapter);
        binding.listOne.setItemAnimator(null);

        // 初始化筛选器的默认值
        typeId = "1";
        // These defaults equal the values at position 0 of each row, so the highlighted chips and
        // the state agree before any tap.
        region = "";
        year = "";
        sortKey = "";
        page = 1;

        // 尝试加载缓存数据
        List<TvTypeBean> lt = AppHelper.readCache(activity, "TvFilterFragment" + typeId, new TypeToken<List<TvTypeBean>>() {});
        // The cache key joins the class name and typeId, so with typeId "1" it reads
        // "TvFilterFragment1"; only the default type's cache is read at start.
        tvTypes = lt;
        // A null read leaves the grid empty until the network load arrives.
        if (lt != null) {
            tvTypeAdapter.setData(tvTypes);
        }

        // 更新筛选器标题显示
        updateFilterTitle();
        // 加载第一页数据
        loadFirstPage();
    }

    @Override
    public void onClick(View v) {
        // Both ids come from clicks registered in initData on flSearchContainer and titleView,
        // which TvFilterImplBinding maps to fl_search and tv_check.
        int id = v.getId();
        if (id == R.id.fl_search) {
            /* 跳转到搜索界面*/
            ActivityStack.startActivity(TvSearchActivity.class);
        } else if (id == R.id.tv_check) {
            // Expanding the app bar brings the chip rows back into view.
            binding.appBar.setExpanded(true);
        }
    }

    @Override
    public void initData() {
        binding.flSearchContainer.setOnClickListener(this);
        // 设置一级类型的点击事件
        genreAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener<TvFilterBean, TextViewBindingBase>() {
            @Override
            public void onItemClick(View v, TextViewBindingBase binding, TvFilterBean item, int position) {
                // A genre tap resets everything else: the sub-genre row is swapped for that
                // genre's group, region, year and sort go back to position 0, and each state field
                // is read from the chip now selected.
                genreAdapter.selectPosition(position);
                // 切换一级类型时，更新对应的二级类别
                subGenreAdapter.setData(filterGroups.get(position));
                subGenreAdapter.selectPosition(0);
                // 更新typeId，使用默认选中项
                typeId = ((TvFilterBean) subGenreAdapter.getItem(0)).getValue();
                // 重置其他筛选为默认
                regionAdapter.selectPosition(0);
                // Reading the value at position 0, rather than writing a constant, keeps the state
                // equal to whatever that chip holds.
                region = ((TvFilterBean) regionAdapter.getItem(0)).getValue();

                yearAdapter.selectPosition(0);
                year = ((TvFilterBean) yearAdapter.getItem(0)).getValue();

                sortAdapter.selectPosition(0);
                sortKey = ((TvFilterBean) sortAdapter.getItem(0)).getValue();

                // The title is rebuilt from the adapters' selected positions, so it must come
                // after the selectPosition calls above.
                updateFilterTitle();
                // 重新加载列表
                loadFirstPage();
            }

        };

        // 设置二级类型的点击事件
        subGenreAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener<TvFilterBean, TextViewBindingBase>() {
            @Override
            public void onItemClick(View v, TextViewBindingBase binding, TvFilterBean item, int position) {
                // Only typeId changes; region, year and sort keep their current picks.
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
                // Tapping the chip that is already selected still reloads page 1.
                region = item.getValue();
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
                sortKey = item.getValue();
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
                // For example, an app bar 600 px tall with a 100 px sort row gives 500; only an
                // offset of -500 counts as collapsed, and any other offset shows the rows.
                if (totalScrollRange == Math.abs(verticalOffset)) {
                    if (!filterHidden) {
                        binding.listSix.animate().translationY(-binding.listSix.getHeight())
                                .setInterpolator(new DecelerateInterpolator()).start();
                        binding.titleView.animate().translationY(-binding.titleView.getHeight())
                                .setInterpolator(new DecelerateInterpolator()).start();
                        // Set once the animation has started, so later callbacks at the same
                        // offset do nothing.
                        filterHidden = true;
                    }
                } else {
                    if (filterHidden) {
                        binding.listSix.animate().translationY(0)
                                .setInterpolator(new DecelerateInterpolator()).start();
                        binding.titleView.animate().translationY(0)
                                .setInterpolator(new DecelerateInterpolator()).start();
                        // The first callback after initView lands here unless the bar starts fully
                        // collapsed, since filterHidden starts true.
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
                // A new loader is built on each load-more because it reads page and the filters
                // when run.
                Observable<List<TvTypeBean>> observable = Observable.create(new TvFetcher(TvFilterFragment.this));
                // Uses the same AppHelper.request path as loadFirstPage and differs only in the
                // page it asks for.
                AppHelper.request(activity, observable, new TvCallback(TvFilterFragment.this));
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull to refresh keeps the current filters and starts again from page 1.
                loadFirstPage();
            }
        });

        // titleView shares onClick with the search container, and its tap expands the app bar.
        binding.titleView.setOnClickListener(this);

        // Grid taps open the detail screen with the item's href and the typeId current at tap
        // time, not a type stored on the item.
        tvTypeAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener<TvTypeBean, ItemBindingBase>() {
            @Override
            public void onItemClick(View v, ItemBindingBase binding, TvTypeBean item, int position) {
                Bundle bundle = new Bundle();
                // typeId only ever holds a digit id from filterGroups or the "1" default, so
                // parseInt gets a number.
                bundle.putInt("type", Integer.parseInt(typeId));
                bundle.putString("href", item.getHref());
                ActivityStack.startActivity(TvDetailsActivity.class, bundle); // 跳转到详情页面
            }
        };
    }

    /**
     * This builds a title such as "电视剧  韩剧  2020  人气". The genre and sort always appear. The
     * sub-genre, region and year appear only when they are not at position 0. Parts are joined by
     * two spaces.
     */
    public final void updateFilterTitle() {
        // Trace: genre at 1, region at 2, year at 1 and sort at 2 give the second genre key, the
        // second named region, 2021 and the score chip's key, with two spaces between each pair.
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
        // The sort part is always added, so the title never ends with a separator.
        if (!title.toString().equals("" )) {
            title.append("  ");
        }
        title.append(((TvFilterBean)sortAdapter.getItem(sortAdapter.selectedPosition)).getKey());
        binding.titleView.setText(title.toString());
    }

    /**
     * Called from initView, from every chip tap and from pull to refresh, always with the filters
     * as they stand at that moment.
     */
    public final void loadFirstPage() {
        // page is reset before the loader is built, so the request asks for page 1 and the
        // callback replaces the grid instead of appending.
        page = 1;
        Observable<List<TvTypeBean>> observable = Observable.create(new TvFetcher(this));
        AppHelper.request(activity, observable, new TvCallback(this));
    }

}
