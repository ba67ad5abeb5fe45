/*
 * Shows the details of one title as a vertical list and opens the player for a chosen episode
 * link. initView attaches a TvDetailsAdapter and, given an "href" extra, starts
 * DaDaTuDetailsLoader with DaDaTuDetailsCallback. It then always requests a feed ad through
 * DetailsAdListener. initData routes episode clicks to DaDaTuTvPlayActivity under the "title" and
 * "url" keys that screen reads. reloadAd and joinWithSpace are static helpers that take the
 * activity as an argument.
 */
package com.jalvenor.implement.mvvm.view.activity.dadatu;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import b.s.AppHelper;

import app.adapter.TvDetailsAdapter;
import app.base.BaseActivity;
import app.binding.VideoDetailBinding;
import app.tvdetails.dadatu.DaDaTuDetailsCallback;
import app.tvdetails.dadatu.DaDaTuDetailsLoader;
import app.tvdetails.dadatu.DetailsAdListener;
import app.util.ActivityStack;
import app.util.ActivityUtils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvenor.implement.R;
import com.jalvenor.implement.app.APP;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;

import io.reactivex.Observable;

import java.util.List;

public class DaDaTuTvDetailsActivity extends BaseActivity<VideoDetailBinding> {

    public TvDetailsAdapter adapter;
    /**
     * May stay null; onDestroy destroys it only when it is non-null.
     */
    public TTNativeExpressAd ad;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_details;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back_off) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy so it is freed while the activity is still
        // being torn down.
        if (ad != null) ad.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same rule as the other screens applies: an interstitial is requested on resume only
        // when APP.adMode is 2.
        if (APP.adMode == 2) {
            AppHelper.loadInterstitialAd(activity);
        }
    }

    @Override
    public void initView() {
        ActivityUtils.fitStatusBar(activity, binding.containerStart);
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TvDetailsAdapter(activity);
        binding.list.setAdapter(adapter);
        // With no extras or no "href", no details load, but the AppHelper.loadFeedAd call below still runs.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String href = extras.getString("href");
            if (href != null) {
                Observable observable = Observable.create(new DaDaTuDetailsLoader(this, href));
                AppHelper.request(activity, observable, new DaDaTuDetailsCallback(this));
            }
        }

        AppHelper.loadFeedAd(activity, new DetailsAdListener(this));
    }

    @Override
    public void initData() {
        binding.icon.setOnClickListener(this);

        adapter.listener = new TvDetailsAdapter.OnHrefClickListener() {
            @Override
            public void onHrefClick(TvDetailsBean bean, int position, TvDetailsHrefBean hrefBean, int pos) {
                Bundle bundle = new Bundle();
                String space = " ";
                // Joins the two titles with one space, so "Show" and "EP1" give "Show EP1". A null
                // title is concatenated as the text "null".
                String title = bean.getTitle() + space + hrefBean.getTitle();
                bundle.putString("title", title);
                // The href of the clicked link, not of the parent bean, becomes the play screen's
                // "url".
                bundle.putString("url", hrefBean.getHref());
                // Each click starts a new play screen through ActivityStack rather than reusing
                // one.
                ActivityStack.startActivity(DaDaTuTvPlayActivity.class, bundle);
            }
        };
    }

    /**
     * Repeats the AppHelper.loadFeedAd call from the end of initView with a fresh DetailsAdListener.
     */
    public static void reloadAd(DaDaTuTvDetailsActivity activity) {
        // Because the method is static, it goes through activity.activity, the base class's
        // activity field, for the context.
        AppHelper.loadFeedAd(activity.activity, new DetailsAdListener(activity));
    }

    /**
     * 以空格拼接列表中的字符串
     */
    public static String joinWithSpace(DaDaTuTvDetailsActivity activity, List list) {
        StringBuilder builder = new StringBuilder();
        // A null or empty list returns "". For ["a","b","c"] the first element is appended, then "
        // b" and " c", giving "a b c".
        if (list != null && list.size() > 0) {
            // Each element is cast to String, so a non-String element throws ClassCastException. A
            // null element is appended as "null".
            builder.append((String) list.get(0));
            for (int i = 1; i < list.size(); i++) {
                builder.append(" ");
                builder.append((String) list.get(i));
            }
        }
        return builder.toString();
    }

}
