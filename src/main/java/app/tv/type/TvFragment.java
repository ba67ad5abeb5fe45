/*
 * Home tab that reuses the TvHomeFragment screen with five fixed tab titles and opens
 * TvSearchActivity when the search box is tapped.
 */
package app.tv.type;

import android.view.View;

import app.util.ActivityStack;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.view.activity.TvSearchActivity;

/**
 * The iqiyitv home tab: the aikandy home with its own tabs (typeId 1-5; 5 is the iyayatv listing)
 * and its own search screen.
 */
public class TvFragment extends app.tv.aikan.TvHomeFragment {
    public TvFragment() {
        tabTitles = new String[]{"电影", "电视剧", "综艺", "动漫", "大陆"};
    }

    @Override
    public void onClick(View v) {
        // super.onClick is not called, so taps on any view other than the search box do nothing
        // here.
        if (v.getId() == R.id.fl_search) {
            ActivityStack.startActivity(TvSearchActivity.class);
        }
    }
}
