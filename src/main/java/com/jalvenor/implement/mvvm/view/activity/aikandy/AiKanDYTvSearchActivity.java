/*
 * Searches for shows. A search from the keyboard stores the keyword, sets page to 1 and calls
 * loadSearchResults, which wraps an AiKanDYSearchLoader in an Observable and sends it through
 * AppHelper.request to AiKanDYSearchCallback. Pull to refresh asks for page 1 again, and load-more
 * asks for the next page. Both act only once a non-empty keyword is stored. The clear icon shows
 * only while the input has text. Tapping a result opens the details screen with that result's
 * "href".
 */
package com.jalvenor.implement.mvvm.view.activity.aikandy;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.base.BaseRecyclerAdapter;
import app.binding.SearchBinding;
import app.binding.VideoItemBaseBinding;
import app.search.aikandy.AiKanDYSearchCallback;
import app.search.aikandy.AiKanDYSearchLoader;
import app.util.ActivityStack;
import app.util.ActivityUtils;
import b.s.AppHelper;

import app.adapter.TvSearchAdapter;

import com.jalvenor.implement.R;
import com.jalvenor.implement.app.APP;
import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;

import io.reactivex.Observable;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class AiKanDYTvSearchActivity extends BaseActivity<SearchBinding> {

    public TvSearchAdapter adapter;
    public String keyword;
    public int page;

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_search_clear) {
            // Clearing the text also fires afterTextChanged, which hides the clear icon.
            binding.input.setText("");
        } else if (viewId == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // With adMode 2 an interstitial is requested on every resume, including the return from
        // the details screen.
        if (APP.adMode == 2) {
            AppHelper.loadInterstitialAd(activity);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_search;
    }

    @Override
    public void initView() {
        ActivityUtils.fitStatusBar(activity, binding.container);

        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TvSearchAdapter(activity);
        binding.list.setAdapter(adapter);

        // The keyboard opens as soon as the screen is built, so the user can type at once.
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
                // One character or more shows the icon; an empty field hides it.
                if (s.toString().length() > 0) {
                    binding.clearIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.clearIcon.setVisibility(View.GONE);
                }
            }
        });

        binding.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = view.getText().toString();
                    // Only the exact empty string is skipped, so a keyword of spaces is still
                    // searched; on a skip the keyboard stays open.
                    if (!keyword.equals("")) {
                        page = 1;
                        loadSearchResults(AiKanDYTvSearchActivity.this);

                        ActivityUtils.hideKeyboard(binding.input);
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // keyword is null until the first search, so pulls made before then send no
                // request.
                if (keyword != null && !keyword.equals("")) {
                    page = 1;
                    loadSearchResults(AiKanDYTvSearchActivity.this);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout load) {
                if (keyword != null && !keyword.equals("")) {
                    // The page is raised before the request, so after page 1 a load-more asks for
                    // page 2.
                    page++;
                    loadSearchResults(AiKanDYTvSearchActivity.this);
                }
            }
        });

        // Both views go to onClick, which tells them apart by view id.
        binding.clearIcon.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);

        adapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener<TvSearchBean, VideoItemBaseBinding>() {
            @Override
            public void onItemClick(View itemView, VideoItemBaseBinding item, TvSearchBean data, int position) {
                Bundle bundle = new Bundle();
                // Only the href is passed; the details screen reads it under the same key.
                bundle.putString("href", data.getHref());
                ActivityStack.startActivity(AiKanDYTvDetailsActivity.class, bundle);
            }
        };
    }

    /**
     * The loader and callback get only the activity, so callers set keyword and page before
     * calling.
     */
    public static void loadSearchResults(AiKanDYTvSearchActivity activity) {
        Observable observable = Observable.create(new AiKanDYSearchLoader(activity));
        AppHelper.request(activity.activity, observable, new AiKanDYSearchCallback(activity));
    }

}
