/*
 * Main tabbed screen: a three-tab bottom bar switches fragments in the R.id.fl container through a
 * FragmentSwitcher. initView builds the bar by hand, then the fragment list, picking the video and
 * photo fragment classes from AppState.config. initData stores the nav layout's size once it is
 * laid out and routes tab selection to the switcher. Back must be pressed twice within two seconds
 * to finish every activity in ActivityStack and end the process. Interstitial ads load on resumes
 * after the first stop when APP.adMode is 2.
 */
package com.jalvenor.implement.mvvm.view.activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.util.ActivityStack;
import app.util.FragmentSwitcher;
import app.widget.nav.NavItemClickListener;
import app.binding.BottomNavBinding;
import app.state.AppState;
import app.tv.type.ImageFragment;
import app.tv.type.TvFilterFragment;
import app.tv.type.TvFragment;
import app.tv.aikan.TvHomeFragment;

import b.s.AppHelper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jalvenor.implement.R;
import com.jalvenor.implement.app.APP;
import com.melvitix.tool.widget.BottomNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<BottomNavBinding> {
    public boolean stopped;
    public FragmentSwitcher navigator;
    public List<Fragment> fragments;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always fall outside the 2000 ms window.
     */
    public long lastBackPressTime = 0;

    /**
     * Gives code outside the class, given only this activity, access to its binding field.
     */
    public static ViewDataBinding bindingOf(MainActivity activity) {
        return activity.binding;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // post defers the read until after layout; calling getWidth or getHeight directly here,
        // before the first layout pass, would give 0.
        binding.navLayout.post(new Runnable() {
            @Override
            public void run() {
                AppState.screenWidth = binding.navLayout.getWidth();
                AppState.screenHeight = binding.navLayout.getHeight();
            }
        });
        binding.navBar.setOnSelectListener(new BottomNavigationBar.OnSelectListener() {
            @Override
            public void onSelect(View view, int index) {
                // index is the tab position and must match the order of the fragments list built
                // in initView; this call relies on navigator already having been created there.
                navigator.switchTo(index);
            }
        });
    }

    @Override
    public void initView() {
        // Lets the ad SDK ask for any permissions it needs before the rest of the screen is built.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
        BottomNavigationBar navBar = binding.navBar;
        // normalIcons, selectedIcons and titles are parallel arrays indexed by tab, so all three
        // must keep the same length and order; the loop below makes one tab per normalIcons entry.
        navBar.normalIcons = new int[]{
                R.mipmap.icon_nav_home_0,
                R.mipmap.icon_nav_type_0,
                R.mipmap.icon_nav_image_0
        };
        navBar.selectedIcons = new int[]{
                R.mipmap.icon_nav_home_1,
                R.mipmap.icon_nav_type_1,
                R.mipmap.icon_nav_image_1
        };
        navBar.titles = new String[]{
                "首页", "分类", "福利图片"
        };
        // Text colors for an unselected tab and the selected tab.
        navBar.normalTextColor = ContextCompat.getColor(activity, R.color.cbn_0);
        navBar.selectedTextColor = ContextCompat.getColor(activity, R.color.cbn_1);
        navBar.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 splits the bar evenly: with three tabs, each gets a third of the
        // bar's width.
        navBar.itemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        // items must be fresh before the loop, because each NavItem's index is taken from
        // items.size() at creation (0, 1, 2 for three icons).
        navBar.items = new ArrayList<>();
        // One equally weighted tab view per icon
        if (navBar.normalIcons != null) {
            for (int i = 0; i < navBar.normalIcons.length; i++) {
                // Inflated with a null parent, so the view's layout params come only from the
                // itemParams set on the next line.
                View view = navBar.activity.getLayoutInflater().inflate(R.layout.item_bottom_navigation, null);
                view.setLayoutParams(navBar.itemParams);
                BottomNavigationBar.NavItem item = navBar.new NavItem(view, navBar.items.size());
                // Each tab view gets its own NavItemClickListener, bound to the bar and to this
                // item.
                item.view.setOnClickListener(new NavItemClickListener(navBar, item));
                navBar.items.add(item);
                navBar.addView(view);
            }
        }
        // Selecting before navigator exists is safe only if selectTab does not invoke the listener
        // set in initData.
        navBar.selectTab(0);
        // The fragment order defines the tab order: the video switch adds two fragments, the photo
        // switch one, and one app.tv.main ImageFragment is always appended. A video value outside
        // 0 to 2, or a photo value outside 0 to 1, adds nothing and moves later fragments to lower
        // indices. With video 0 and photo 0, the list holds TvFragment, TvFilterFragment and then
        // two app.tv.main ImageFragments.
        fragments = new ArrayList<>();
        switch (AppState.config.getVideo()) {
            case 1:
                fragments.add(new app.tvtype.ui.TvHomeFragment());
                fragments.add(new app.tvtype.ui.TvFilterFragment());
                break;
            case 0:
                fragments.add(new TvFragment());
                fragments.add(new TvFilterFragment());
                break;
            case 2:
                fragments.add(new TvHomeFragment());
                fragments.add(new app.tv.aikan.TvFilterFragment());
                break;
        }
        // Value 1 picks the app.tv.type ImageFragment; value 0 picks the app.tv.main one, the same
        // class appended on the next line.
        switch (AppState.config.getPhoto()) {
            case 1:
                fragments.add(new ImageFragment());
                break;
            case 0:
                fragments.add(new app.tv.main.ui.view.type.image.ImageFragment());
                break;
        }
        fragments.add(new app.tv.main.ui.view.type.image.ImageFragment());
        // switchTo(0) shows the first fragment to match tab 0, which the bar selected above.
        navigator = new FragmentSwitcher(getSupportFragmentManager(), fragments, R.id.fl);
        navigator.switchTo(0);
    }

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 ignores auto-repeat events while the key is held, so holding back
		// counts as one press.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // A press more than 2000 ms after the last toast only shows the toast and restarts the
            // window; a second press within it, say 1500 ms later, takes the exit branch.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                AppHelper.toast(activity, "再一次即可退出");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Finishes each tracked activity that is not already finishing, and then
                // System.exit(0) ends the whole process.
                for (Activity fc : ActivityStack.activities) {
                    if (!fc.isFinishing()) {
                        fc.finish();
                    }
                }
                System.exit(0);
            }
			// Returning true consumes the back key in both branches, so the default back handling,
			// which would finish only this activity, never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

    @Override
    public void onResume() {
        super.onResume();
        // stopped is only set in onStop and never cleared, so AppHelper.loadInterstitialAd is skipped on the first resume
        // and runs on every resume after the first stop.
        if (stopped && APP.adMode == 2) {
            AppHelper.loadInterstitialAd(activity);
        }
    }

	@Override
    public void onStop() {
		super.onStop();
		stopped = true;
	}
}
