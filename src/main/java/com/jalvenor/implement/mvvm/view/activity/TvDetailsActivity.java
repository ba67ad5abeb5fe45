/*
 * Detail screen for one video. It reads a "type" int and an "href" string from the launching
 * intent. It loads the details through a TvDetailsSource wrapped in an RxJava Observable,
 * delivered to a TvDetailsCallback by AppHelper.request, and asks for a feed ad handled by
 * TvDetailsAdListener. Tapping a link in the TvDetailsAdapter opens TvPlayActivity with a combined
 * title and the link's href as "url". expressAd is destroyed in onDestroy when it is set.
 */
package com.jalvenor.implement.mvvm.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.util.ActivityStack;
import app.util.ActivityUtils;
import app.binding.VideoDetailBinding;
import app.adapter.TvDetailsAdapter;
import app.tv.listener.TvDetailsAdListener;
import app.tv.listener.TvDetailsCallback;
import app.tv.listener.TvDetailsSource;

import b.s.AppHelper;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvenor.implement.R;
import com.jalvenor.implement.app.APP;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;

import io.reactivex.Observable;

import java.util.List;

public class TvDetailsActivity extends BaseActivity<VideoDetailBinding> {
    public TvDetailsAdapter adapter;
    /**
     * Value of the intent's "type" extra; Bundle.getInt gives 0 when the key is missing.
     */
    public int type;

    /**
     * Released in onDestroy when not null.
     */
    public TTNativeExpressAd expressAd;

    /**
     * bindingOf and viewBindingOf both return the same binding field.
     */
    public static ViewDataBinding bindingOf(TvDetailsActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding viewBindingOf(TvDetailsActivity activity) {
        return activity.binding;
    }

    /**
     * Returns the activity reference held by this activity's base class.
     */
    public static Activity activityOf(TvDetailsActivity activity) {
        return activity.activity;
    }

    // Joins the list's entries with single spaces
    public static String joinList(TvDetailsActivity activity, List list) {
        // Example: ["A", "B", "C"] gives "A B C"; a single entry comes back with no space, and a
        // null or empty list gives "". Each entry is cast to String, so a non-String entry throws
        // ClassCastException.
        StringBuilder builder = new StringBuilder();
        if (list != null && list.size() > 0) {
            builder.append((String) list.get(0));
            for (int i = 1; i < list.size(); i++) {
                builder.append(" ");
                builder.append((String) list.get(i));
            }
        }
        return builder.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_details;
    }

    @Override
    public void initData() {
        binding.icon.setOnClickListener(this);
        // adapter is created in initView, so this line needs initView to have run first, or
        // adapter is still null here.
        adapter.listener = new TvDetailsAdapter.OnHrefClickListener() {
            @Override
            public void onHrefClick(TvDetailsBean data, int position, TvDetailsHrefBean item, int cursor) {
                Bundle bundle = new Bundle();
                // Example: group title "Season 1" and link title "Ep 3" give "Season 1 Ep 3"; data
                // is the group bean and item the clicked link.
                bundle.putString("title", data.getTitle() + " " + item.getTitle());
                bundle.putString("url", item.getHref());
                ActivityStack.startActivity(TvPlayActivity.class, bundle);
            }
        };
    }

    @Override
    public void initView() {
        ActivityUtils.fitStatusBar(activity, binding.containerStart);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TvDetailsAdapter(activity);
        binding.list.setAdapter(adapter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            String href = bundle.getString("href");
            // With no extras or no "href", no details request is made, but the ad below still
            // loads.
            if (href != null) {
                Observable observable = Observable.create(new TvDetailsSource(TvDetailsActivity.this, href));
                AppHelper.request(activity, observable, new TvDetailsCallback(TvDetailsActivity.this));
            }
        }
        loadAd(this);
    }

    /**
     * Passes the base activity reference and a TvDetailsAdListener bound to this screen to
     * AppHelper.loadFeedAd.
     */
    public static void loadAd(TvDetailsActivity activity) {
        AppHelper.loadFeedAd(activity.activity, new TvDetailsAdListener(activity));
    }

    @Override
    public void onClick(View v) {
        // Only the view with id R.id.iv_back_off closes the screen; binding.icon got this listener
        // in initData.
        if (v.getId() == R.id.iv_back_off) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An interstitial is requested on every resume when APP.adMode is 2, including returns
        // from TvPlayActivity.
        if (APP.adMode == 2) {
            AppHelper.loadInterstitialAd(activity);
        }
    }

    @Override
    public void onDestroy() {
        // The express ad is destroyed before super.onDestroy runs.
        if (expressAd != null) {
            expressAd.destroy();
        }
        super.onDestroy();
    }
}
