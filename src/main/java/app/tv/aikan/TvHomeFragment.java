/*
 * Hosts four tabbed category pages, a search entry and a draggable floating button that opens a
 * web page. initView creates one TvTypeFragment per tab title, attaches them through a pager
 * adapter on the child fragment manager, and starts a feed ad load. onDestroyView releases the
 * native express ad if one was set.
 */
package app.tv.aikan;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import b.s.AppHelper;

import app.base.BaseFragment;
import app.base.TabPagerAdapter;
import app.binding.TvHomeBinding;
import app.tv.type.TvTypeFragment;
import app.util.ActivityStack;
import app.util.ActivityUtils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.view.activity.WebViewActivity;
import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvSearchActivity;
import com.jalvenor.implement.mvvm.view.widget.DragFloatActionView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TvHomeFragment extends BaseFragment<TvHomeBinding> {
    public String[] tabTitles = {"电影","电视剧","综艺","动漫"};
    public List<Fragment> fragments;
    public TabPagerAdapter pagerAdapter;

    public TTNativeExpressAd adView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tv;
    }

    @Override
    public void onDestroyView() {
        if(adView!=null) adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void initView() {
        ActivityUtils.fitStatusBar(getContext(),binding.flContainer);

        fragments = new ArrayList<>();
        for (int i=0; i<tabTitles.length; i++){
            TvTypeFragment fragment = new TvTypeFragment();
            // typeId is 1-based: tab i gets i+1, so 电影 is 1 and 动漫 is 4.
            fragment.typeId = i+1;
            fragments.add(fragment);
        }
        // The child fragment manager keeps the tab pages nested under this fragment rather than
        // the activity.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(),tabTitles,fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        AppHelper.loadFeedAd(activity, new FirstAdLoadListener(TvHomeFragment.this));
    }

    void loadAd() {  //加载广告
        AppHelper.loadFeedAd(activity, new FirstAdLoadListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fl_search) {  //搜索视频
            ActivityStack.startActivity(AiKanDYTvSearchActivity.class);
        }
    }

    @Override
    public void onEvent(String key) {
        // key must be non-null because equals is called on it. Only show and hide act on the
        // floating button, and any other key is ignored.
        if (key.equals("show")) {
            binding.floatActionView.showFromEdge();
        }
        if (key.equals("hide")) {
            binding.floatActionView.hideToEdge();
        }
    }

    @Override
    public void initData() {
        binding.flSearchContainer.setOnClickListener(this);
        binding.floatActionView.setOnClickListener(new DragFloatActionView.DragListener() {
            @Override
            public void onHide() {
                // Records an analytics click event with a fixed attribute, then opens the web view
                // with an empty title.
                HashMap<String, Object> map = new HashMap<>();
                map.put("Click_Icon","123456");
                MobclickAgent.onEventObject(activity,"Click_AD_1",map);
                Bundle bundle = new Bundle();
                bundle.putString("title", "");
                bundle.putString("url","http://ads.example/ad/stat");
                ActivityStack.startActivity(WebViewActivity.class, bundle);
            }

            @Override
            public void onShow() {
                // Removes the floating button from the layout entirely instead of animating it.
                binding.floatActionView.setVisibility(View.GONE);
            }
        });
    }
}
