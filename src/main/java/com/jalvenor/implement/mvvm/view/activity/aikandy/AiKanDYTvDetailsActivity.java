/*
 * Shows the details of one show. The "href" extra from the launching intent goes to an
 * AiKanDYDetailsLoader wrapped in an RxJava Observable, and AppHelper.request hands the result to
 * AiKanDYDetailsCallback. The adapter the result fills is created in initView, and initData then
 * sets its listener. That listener needs the adapter to exist, so initView must run before
 * initData. A feed ad is requested as the screen is built. Tapping a link opens the play screen
 * with "title" and "url" extras.
 */
package com.jalvenor.implement.mvvm.view.activity.aikandy;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.binding.VideoDetailBinding;
import app.search.aikandy.AiKanDYDetailsAdListener;
import app.search.aikandy.AiKanDYDetailsCallback;
import app.search.aikandy.AiKanDYDetailsLoader;
import app.util.ActivityStack;
import app.util.ActivityUtils;
import b.s.AppHelper;

import app.adapter.TvDetailsAdapter;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvenor.implement.R;
import com.jalvenor.implement.app.APP;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;

import io.reactivex.Observable;

import java.util.List;

public class AiKanDYTvDetailsActivity extends BaseActivity<VideoDetailBinding> {

    public TvDetailsAdapter adapter;
    public TTNativeExpressAd nativeAd;

    /**
     * Requests one more feed ad with a fresh listener, using the activity field this class
     * inherits from BaseActivity.
     */
    public static void loadAd(AiKanDYTvDetailsActivity activity) {
        AppHelper.loadFeedAd(activity.activity, new AiKanDYDetailsAdListener(activity));
    }

    // Joins the entries of the list, separated by single spaces.
    public static String joinWithSpace(AiKanDYTvDetailsActivity activity, List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null && list.size() > 0) {
            builder.append(list.get(0));
            // The separator goes before every entry after the first, so ["a","b","c"] gives "a b
            // c" with no trailing space, and a null or empty list gives "".
            for (int i = 1; i < list.size(); i++) {
                builder.append(" ");
                builder.append(list.get(i));
            }
        }
        return builder.toString();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Any other clicked view is ignored.
        if (viewId == R.id.iv_back_off) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check runs on every resume, so with adMode 2 an interstitial is also requested when
        // the user comes back from the play screen.
        if (APP.adMode == 2) {
            AppHelper.loadInterstitialAd(activity);
        }
    }

    @Override
    public void onDestroy() {
        // nativeAd stays null when no ad was stored, so the check avoids a null call; the ad is
        // destroyed before super.onDestroy.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_details;
    }

    @Override
    public void initView() {
        ActivityUtils.fitStatusBar(activity, binding.containerStart);

        binding.list.setNestedScrollingEnabled(false);
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TvDetailsAdapter(activity);
        binding.list.setAdapter(adapter);

        Bundle bundle = getIntent().getExtras();
        // With no extras or no "href", no request is made and the list stays empty, but the feed
        // ad below is still requested.
        if (bundle != null) {
            String href = bundle.getString("href");
            if (href != null) {
                Observable observable = Observable.create(new AiKanDYDetailsLoader(this, href));
                AppHelper.request(activity, observable, new AiKanDYDetailsCallback(this));
            }
        }

        AppHelper.loadFeedAd(activity, new AiKanDYDetailsAdListener(this));
    }

    @Override
    public void initData() {
        // binding.icon goes to onClick, which acts only when the view id is iv_back_off.
        binding.icon.setOnClickListener(this);

        adapter.listener = new TvDetailsAdapter.OnHrefClickListener() {
            @Override
            public void onHrefClick(TvDetailsBean item, int itemIndex, TvDetailsHrefBean href, int hrefIndex) {
                Bundle bundle = new Bundle();
                // The show title and the link title are joined by one space, so "Show" and "Ep 3"
                // give "Show Ep 3".
                bundle.putString("title", item.getTitle() + " " + href.getTitle());
                bundle.putString("url", href.getHref());
                ActivityStack.startActivity(AiKanDYTvPlayActivity.class, bundle);
            }
        };
    }

}
