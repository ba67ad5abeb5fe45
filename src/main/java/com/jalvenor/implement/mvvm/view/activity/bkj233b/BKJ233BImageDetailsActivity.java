package com.jalvenor.implement.mvvm.view.activity.bkj233b;

import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.q.c.u;
import b.s.y;

import app.adapter.ImageDetailsAdapter;
import app.base.BaseActivity;
import app.binding.RecyclerHeaderBinding;
import app.imagedetails.bkj233b.ImageDetailsCallback;
import app.imagedetails.bkj233b.ImageDetailsLoader;
import app.util.ActivityUtils;

import com.jalvenor.implement.R;
import com.jalvenor.implement.app.APP;

import d.a.d_2;

import java.util.List;

/**
 * Horizontal pager of images for one gallery, chosen by the "href" extra. The title shows the
 * current page as "n/total".
 */
public class BKJ233BImageDetailsActivity extends BaseActivity<RecyclerHeaderBinding> {

    public ImageDetailsAdapter imageAdapter;
    public u snapHelper;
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
        if (APP.adMode == 2) {
            y.f0(activity);
        }
    }

    @Override
    public void initView() {
        ActivityUtils.setupStatusBar(activity, binding.container);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.w1(LinearLayoutManager.HORIZONTAL);
        binding.list.setLayoutManager(layoutManager);
        imageAdapter = new ImageDetailsAdapter(activity);
        imageAdapter.referer = "https://acg.bkj233b.top/";
        binding.list.setAdapter(imageAdapter);
        // 添加页管理
        snapHelper = new u();
        RecyclerView list = binding.list;
        RecyclerView attached = snapHelper.a;
        // snapHelper is attached to the list only once. If it was attached to another
        // RecyclerView, its listener b and its fling listener are removed from that one first, so
        // two lists never share it.
        if (attached != list) {
            if (attached != null) {
                RecyclerView.q scrollListener = snapHelper.b;
                List<RecyclerView.q> scrollListeners = attached.j0;
                if (scrollListeners != null) {
                    scrollListeners.remove(scrollListener);
                }
                snapHelper.a.setOnFlingListener(null);
            }
            snapHelper.a = list;
            if (list != null) {
                // A RecyclerView holds a single OnFlingListener, so attaching over an existing one
                // throws instead of silently replacing it.
                if (list.getOnFlingListener() != null) {
                    throw new IllegalStateException("An instance of OnFlingListener already set.");
                }
                snapHelper.a.h(snapHelper.b);
                snapHelper.a.setOnFlingListener(snapHelper);
                new Scroller(snapHelper.a.getContext(), new DecelerateInterpolator());
                snapHelper.c();
            }
        }

        // Without extras or an "href" string, nothing is loaded and the list stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String href = extras.getString("href");
            if (href != null) {
                d_2 observable = d_2.a(new ImageDetailsLoader(this, href));
                y.u0(activity, observable, new ImageDetailsCallback(this));
            }
        }
    }

    @Override
    public void initData() {
        binding.icon.setOnClickListener(this);
        // 页码管理
        binding.list.h(new RecyclerView.q() {
            @Override
            public void a(RecyclerView recyclerView, int newState) {
                // The page number is refreshed only after scrolling stops, not on every frame of a
                // swipe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.b(layoutManager);
                    if (snapView != null) {
                        RecyclerView.a0 viewHolder = RecyclerView.K(snapView);
                        // -1 is passed when the snapped view has no holder, which displays as page
                        // 0.
                        updatePageIndicator(BKJ233BImageDetailsActivity.this, viewHolder != null ? viewHolder.e() : -1);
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
        // pos is zero-based, so pos 2 displays as "3/" followed by imageAdapter.a().
        String txt = (pos + 1) + "/" + activity.imageAdapter.a();
        activity.binding.title.setText(txt);
    }

}
