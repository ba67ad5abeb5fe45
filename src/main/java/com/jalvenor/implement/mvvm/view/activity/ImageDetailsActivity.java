/*
 * Screen that shows a vertical list of images for the link passed in the launching intent's "href"
 * extra. initView creates the RecyclerView and its ImageDetailsAdapter first. It then wraps an
 * ImageDetailsSource in an RxJava Observable and passes it, with an ImageDetailsCallback, to
 * AppHelper.request, so imageAdapter is set before the request starts. The back icon finishes the
 * screen.
 */
package com.jalvenor.implement.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.util.ActivityUtils;
import app.binding.RecyclerHeaderBinding;
import app.adapter.ImageDetailsAdapter;
import app.tv.listener.ImageDetailsCallback;
import app.tv.listener.ImageDetailsSource;

import b.s.AppHelper;

import com.jalvenor.implement.R;
import com.jalvenor.implement.app.APP;

import io.reactivex.Observable;

public class ImageDetailsActivity extends BaseActivity<RecyclerHeaderBinding> {
    public ImageDetailsAdapter imageAdapter;

    /**
     * Gives code outside the class, given only this activity, access to its binding field.
     */
    public static ViewDataBinding bindingOf(ImageDetailsActivity activity) {
        return activity.binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_details;
    }

    @Override
    public void initData() {
        // onClick reacts only to the id R.id.iv_back_off, so this icon must carry that id for the
        // tap to close the screen.
        binding.icon.setOnClickListener(this);
    }

    @Override
    public void initView() {
        ActivityUtils.fitStatusBar(activity, binding.container);
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        imageAdapter = new ImageDetailsAdapter(activity);
        binding.list.setAdapter(imageAdapter);
        Bundle bundle = getIntent().getExtras();
        // With no extras or no "href" string, nothing is requested and the list stays empty.
        if (bundle != null) {
            String href = bundle.getString("href");
            if (href != null) {
                Observable observable = Observable.create(new ImageDetailsSource(ImageDetailsActivity.this, href));
                AppHelper.request(activity, observable, new ImageDetailsCallback(ImageDetailsActivity.this));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back_off) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike MainActivity, which waits for a first stop, this asks for an interstitial on
        // every resume, the first included, whenever APP.adMode is 2.
        if (APP.adMode == 2) {
            AppHelper.loadInterstitialAd(activity);
        }
    }
}
