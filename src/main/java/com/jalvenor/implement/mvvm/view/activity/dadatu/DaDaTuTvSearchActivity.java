/*
 * Searches titles by keyword with paged results and opens the details screen for a picked result.
 * The keyboard's search action stores the keyword, sets page to 1 and calls search.
 * Pull-to-refresh and load-more reuse the stored keyword and adjust page. search passes only the
 * activity to TvSearchLoader and TvSearchCallback, so keyword and page are set before every call.
 * A text watcher shows the clear icon only while the field holds text, and tapping a result passes
 * its href to DaDaTuTvDetailsActivity.
 */
package com.jalvenor.implement.mvvm.view.activity.dadatu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import b.s.AppHelper;

import app.adapter.TvSearchAdapter;
import app.base.BaseActivity;
import app.base.BaseRecyclerAdapter;
import app.binding.SearchBinding;
import app.tvdetails.dadatu.TvSearchCallback;
import app.tvdetails.dadatu.TvSearchLoader;
import app.util.ActivityStack;
import app.util.ActivityUtils;

import com.jalvenor.implement.R;
import com.jalvenor.implement.app.APP;
import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;

import io.reactivex.Observable;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class DaDaTuTvSearchActivity extends BaseActivity<SearchBinding> {

    /**
     * Null until the first search action. Empty input is still stored here as "", and the refresh
     * handlers then skip it.
     */
    public String keyword;
    public TvSearchAdapter adapter;
    /**
     * Reset to 1 for a new search and by onRefresh. Incremented by onLoadMore for each
     * further page.
     */
    public int page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_search;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This id is checked against clearIcon's click, since clearIcon is the view registered
        // below. The icon is visible only while the input has text.
        if (id == R.id.iv_search_clear) {
            // Clearing the text fires afterTextChanged, which hides the clear icon again.
            binding.input.setText("");
        } else if (id == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An interstitial is requested on resume only when APP.adMode is 2.
        if (APP.adMode == 2) {
            AppHelper.loadInterstitialAd(activity);
        }
    }

    @Override
    public void initView() {
        ActivityUtils.fitStatusBar(activity, binding.container);
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TvSearchAdapter(activity);
        binding.list.setAdapter(adapter);

        // The keyboard opens as soon as the screen is built, so typing can start at once.
        ActivityUtils.showKeyboard(binding.input);
    }

    @Override
    public void initData() {
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // An empty field hides the icon with GONE, so it takes no layout space.
                if (str.length() > 0) {
                    binding.clearIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.clearIcon.setVisibility(View.GONE);
                }
            }
        });
        binding.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions are ignored, and blank input starts no search and leaves
                // the keyboard open.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString();
                    if (!keyword.equals("")) {
                        // Set before search because the loader gets the activity and page number
                        // from it rather than from arguments.
                        page = 1;
                        search(DaDaTuTvSearchActivity.this);
                        ActivityUtils.hideKeyboard(binding.input);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // onLoadMore advances one page and onRefresh restarts from page 1. Both do nothing before a
        // keyword has been searched.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (keyword != null && !keyword.equals("")) {
                    // Incremented before the request: after the first search (page 1), two
                    // load-more gestures request pages 2 and then 3.
                    page++;
                    search(DaDaTuTvSearchActivity.this);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (keyword != null && !keyword.equals("")) {
                    page = 1;
                    search(DaDaTuTvSearchActivity.this);
                }
            }
        });

        binding.clearIcon.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
        adapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object i, Object item, int position) {
                // Cast without a check, so the adapter's items are TvSearchBean; any other type
                // would throw ClassCastException.
                TvSearchBean bean = (TvSearchBean) item;
                Bundle bundle = new Bundle();
                // "href" is the key DaDaTuTvDetailsActivity.initView reads to start its details
                // load.
                bundle.putString("href", bean.getHref());
                ActivityStack.startActivity(DaDaTuTvDetailsActivity.class, bundle);
            }
        };
    }

    /**
     * 异步搜索
     */
    public static void search(DaDaTuTvSearchActivity activity) {
        // Each call builds a new Observable and a new callback, so a search, a refresh and a
        // load-more each make their own request.
        Observable observable = Observable.create(new TvSearchLoader(activity));
        AppHelper.request(activity.activity, observable, new TvSearchCallback(activity));
    }

}
