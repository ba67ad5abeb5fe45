/*
 * Search screen. Pressing the keyboard search action with a keyword loads the first page of
 * results into a list. Pull-down reloads page 1 and pull-up fetches the next page. page and
 * keyword are public fields set before each loadSearchPage call, which builds a request from
 * TvSearchLoader and TvSearchCallback, both given this activity. Tapping a result opens
 * TvDetailsActivity with the item's href. When APP.adMode is 2, an interstitial ad load is
 * requested on every resume.
 */
package com.jalvenor.implement.mvvm.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import b.s.AppHelper;

import app.base.BaseActivity;
import app.base.BaseRecyclerAdapter;
import app.util.ActivityStack;
import app.util.ActivityUtils;
import app.binding.SearchBinding;
import app.tv.listener.TvSearchCallback;
import app.tv.listener.TvSearchLoader;
import app.adapter.TvSearchAdapter;

import com.jalvenor.implement.R;
import com.jalvenor.implement.app.APP;
import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;

import io.reactivex.Observable;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class TvSearchActivity extends BaseActivity<SearchBinding> {

    /**
     * Set to 1 for each new search or refresh and incremented for each load-more. It is 0 before
     * the first search, but load-more is guarded by the keyword check.
     */
    public int page; // 页码

    /**
     * Null until the first search action. It can hold an empty string, which is why the refresh
     * handlers also test for "".
     */
    public String keyword; // 搜索关键词

    public TvSearchAdapter adapter; // 数据适配器

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_search;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_clear:
                // setText also fires the TextWatcher below, which hides the clear icon once the
                // text is empty.
                binding.input.setText(""); // 清空输入框
                break;
            case R.id.tv_cancel:
                finish(); // 关闭当前页面
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, including a return from the details page, so the ad load can be
        // requested repeatedly.
        if (APP.adMode == 2) {
            AppHelper.loadInterstitialAd(activity);
        }
    }

    @Override
    public void initView() {
        ActivityUtils.fitStatusBar(activity, binding.container); // 设置状态栏占位

        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TvSearchAdapter(activity);
        binding.list.setAdapter(adapter);

        ActivityUtils.showKeyboard(binding.input); // 打开软键盘
    }

    @Override
    public void initData() {
        // 关键字监听
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    binding.clearIcon.setVisibility(View.VISIBLE); // 显示输入框清除按钮
                } else {
                    binding.clearIcon.setVisibility(View.GONE);    // 隐藏输入框清除按钮
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // 搜索按键监听
        binding.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 搜索键按下
                    // Stored before the empty check, so an empty search still overwrites the
                    // previous keyword.
                    keyword = v.getText().toString();
                    if (!keyword.equals("")) {                   // 关键词不为空
                        page = 1;                                // 设置页数
                        loadSearchPage();                        // 搜索对应网址
                        ActivityUtils.hideKeyboard(binding.input); // 关闭软键盘
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // 上拉加载
                if (keyword != null && !keyword.equals("")) { // 非空判断
                    // Increments before loading; after a search sets page to 1, the first pull-up
                    // requests page 2.
                    page++;
                    loadSearchPage();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refresh) {
                // 下拉刷新
                if (keyword != null && !keyword.equals("")) { // 非空判断
                    page = 1;
                    loadSearchPage();
                }
            }
        });

        // Both views route to onClick, which tells them apart by view id.
        binding.clearIcon.setOnClickListener(this); // 清除按钮
        binding.cancelText.setOnClickListener(this); // 取消按钮

        // 点击项
        adapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object holder, Object item, int position) {
                // The cast assumes every adapter item is a TvSearchBean.
                TvSearchBean infoBean = (TvSearchBean) item;
                Bundle bundle = new Bundle();
                bundle.putString("href", infoBean.getHref()); // 详情地址
                // The detail address is passed only under the "href" key.
                ActivityStack.startActivity(TvDetailsActivity.class, bundle);
            }
        };
    }

    /**
     * 执行搜索请求
     */
    private void loadSearchPage() {
        Observable observable = Observable.create(new TvSearchLoader(TvSearchActivity.this)); // 加载搜索结果
        AppHelper.request(activity, observable, new TvSearchCallback(TvSearchActivity.this));
    }
}
