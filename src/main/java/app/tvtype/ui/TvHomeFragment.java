/*
 * Hosts four tab pages, one TvTypeFragment per entry in tabTitles, inside a ViewPager linked to
 * the tab layout, and starts a feed ad load through FeedAdLoadListener. A draggable floating view
 * is moved in and out by onEvent; when its hide callback fires it records an analytics event and
 * opens a web page. adView is released in onDestroyView when it has been set.
 */
package app.tvtype.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import b.s.AppHelper;

import app.base.BaseFragment;
import app.base.TabPagerAdapter;
import app.binding.TvHomeBinding;
import app.util.ActivityStack;
import app.util.ActivityUtils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.view.activity.WebViewActivity;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvSearchActivity;
import com.jalvenor.implement.mvvm.view.widget.DragFloatActionView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TvHomeFragment extends BaseFragment<TvHomeBinding> {

    public TTNativeExpressAd adView;
    public String[] tabTitles = {"电影","电视剧","综艺","动漫"};
    public List<Fragment> pages;
    public TabPagerAdapter pagerAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tv;
    }

    @Override
    public void onEvent(String event) {
        // Only "show" and "hide" have an effect; any other event string is ignored.
        switch (event) {
            case "show":
                binding.floatActionView.showFromEdge();
                break;
            case "hide":
                binding.floatActionView.hideToEdge();
                break;
        }
    }

    @Override
    public void initView() {
        ActivityUtils.fitStatusBar(getContext(), binding.flContainer);
        pages = new ArrayList<>();
        for (int i = 0; i < tabTitles.length;i++) {
            TvTypeFragment fragment = new TvTypeFragment();
            // Tab i gets type i + 1, so the tabs map to types 1 to 4 in tabTitles order.
            fragment.type = i + 1;
            pages.add(fragment);
        }
        // The child fragment manager is used so the pages belong to this fragment rather than to
        // the activity.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabTitles, pages);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        AppHelper.loadFeedAd(activity, new FeedAdLoadListener(TvHomeFragment.this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_search) {
            ActivityStack.startActivity(DaDaTuTvSearchActivity.class); // 跳转到搜索页面
        }
    }

    @Override
    public void initData() {
        binding.flSearchContainer.setOnClickListener(this);
        binding.floatActionView.setOnClickListener(new DragFloatActionView.DragListener() {
            @Override
            public void onHide() {
                // 友盟统计
                HashMap<String, Object> map = new HashMap<>();
                // Records a click event with a fixed parameter before opening the web view.
                map.put("Click_Icon", "123456");
                MobclickAgent.onEventObject(TvHomeFragment.this.activity, "Click_AD_1", map);

                /*跳转*/
                Bundle bundle = new Bundle();
                bundle.putString("title", "");
                bundle.putString("url", "http://ads.example/ad/stat");
                ActivityStack.startActivity(WebViewActivity.class, bundle);
            }

            @Override
            public void onShow() {
                // onShow removes the floating view from layout entirely instead of showing it.
                binding.floatActionView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Releases the ad before the base view teardown; adView stays null if no ad was ever set.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Loads the feed ad again, as after a dislike.
     */
    static void loadAd(TvHomeFragment f) {
        AppHelper.loadFeedAd(f.activity, new FeedAdLoadListener(f));
    }
}
