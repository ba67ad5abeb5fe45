/*
 * Shows a set of images as horizontal, one-per-screen pages with an "n/total" counter. initView
 * builds the horizontal list, adapter and PagerSnapHelper. When the intent carries an "href"
 * extra, it also starts an asynchronous load through AppHelper.request, and the loader and
 * callback both receive this activity. initData wires the back icon and a scroll listener. That
 * listener reads snapHelper and layoutManager, both assigned in initView, to refresh the counter
 * each time scrolling settles.
 */
package com.jalvenor.implement.mvvm.view.activity.bkj233b;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.PagerSnapHelper;
import b.s.AppHelper;

import app.adapter.ImageDetailsAdapter;
import app.base.BaseActivity;
import app.binding.RecyclerHeaderBinding;
import app.imagedetails.bkj233b.ImageDetailsCallback;
import app.imagedetails.bkj233b.ImageDetailsLoader;
import app.util.ActivityUtils;

import com.jalvenor.implement.R;
import com.jalvenor.implement.app.APP;

import io.reactivex.Observable;

public class BKJ233BImageDetailsActivity extends BaseActivity<RecyclerHeaderBinding> {

    /**
     * Public so the static updatePageIndicator can read the item count for the total.
     */
    public ImageDetailsAdapter imageAdapter;
    public PagerSnapHelper snapHelper;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_details;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back_off) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The interstitial is requested on every resume, but only when APP.adMode is 2; any other
        // mode skips it.
        if (APP.adMode == 2) {
            AppHelper.loadInterstitialAd(activity);
        }
    }

    @Override
    public void initView() {
        ActivityUtils.fitStatusBar(activity, binding.container);
        layoutManager = new LinearLayoutManager(activity);
        // Horizontal orientation plus the PagerSnapHelper attached below makes each swipe settle
        // on exactly one image.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.list.setLayoutManager(layoutManager);
        imageAdapter = new ImageDetailsAdapter(activity);
        imageAdapter.referer = "https://acg.bkj233b.top/";
        binding.list.setAdapter(imageAdapter);
        // 添加页管理
        snapHelper = new PagerSnapHelper();
        // Once attached, findSnapView in initData's scroll listener can return the centred page.
        snapHelper.attachToRecyclerView(binding.list);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String href = extras.getString("href");
            if (href != null) {
                // With no extras or no "href", nothing loads, so the list stays empty and the
                // counter is never set.
                Observable observable = Observable.create(new ImageDetailsLoader(this, href));
                AppHelper.request(activity, observable, new ImageDetailsCallback(this));
            }
        }
    }

    @Override
    public void initData() {
        binding.icon.setOnClickListener(this);
        // 页码管理
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acting only on IDLE updates the counter once per settled swipe, not on every
                // scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView returns null when no child is laid out, for example on an empty
                    // list, and the counter is then left unchanged.
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(snapView);
                        // A missing holder or NO_POSITION (-1) gives pos -1, which
                        // updatePageIndicator shows as "0/" followed by the count.
                        updatePageIndicator(BKJ233BImageDetailsActivity.this, viewHolder != null ? viewHolder.getAdapterPosition() : -1);
                    }
                }
            }
        });
    }

    /**
     * 更新页码
     *
     * @param activity 当前页面
     * @param pos      位置
     */
    public static void updatePageIndicator(BKJ233BImageDetailsActivity activity, int pos) {
        // pos is zero-based, so pos 2 displays as "3/" followed by imageAdapter.getItemCount().
        String txt = (pos + 1) + "/" + activity.imageAdapter.getItemCount();
        activity.binding.positionText.setText(txt);
    }

}
