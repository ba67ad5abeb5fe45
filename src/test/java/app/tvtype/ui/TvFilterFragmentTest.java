/*
 * Checks the filter tab on the DaDaTuScreens main screen. Each chip tap sets the summary title at
 * once and reloads page 1 of the grid for the combined filters, and chip 0 of a row drops that
 * row's filter again. Taps on a grid row and on the search box start the details and search
 * activities. A second test opens the tab twice and checks that the second instance holds the
 * stored, unfiltered first page.
 */
package app.tvtype.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBindingBase;
import app.binding.TextViewBindingBase;

import com.jalvenor.implement.DaDaTuScreens;
import com.jalvenor.implement.Screens;
import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;
import com.jalvenor.implement.mvvm.view.activity.MainActivity;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvDetailsActivity;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvSearchActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvFilterFragmentTest {
    TvFilterFragment filter;

    List<String> titles() {
        // Titles are read from the adapter's list, not from views, so rows that are not laid out
        // still count.
        return ((List<?>) filter.listAdapter.data).stream().map(b -> ((TvTypeBean) b).getTitle()).collect(Collectors.toList());
    }

    /** Taps a chip; the title sums up the filters and the grid reloads page 1 of them from the site. */
    void chip(RecyclerView row, int position, String summary, String... shows) {
        DaDaTuScreens.<TextViewBindingBase>row(row, position).textView.performClick();
        // The summary changes on the tap itself, so it is checked before the wait for the reloaded
        // grid.
        assertEquals(summary, filter.binding.titleView.getText().toString());
        Waits.until(() -> titles().equals(Arrays.asList(shows)));
    }

    @Test
    public void chipsReloadTheGridWithTheirFiltersAndTapsOpenDetailsAndSearch() {
        MainActivity main = DaDaTuScreens.main();
        filter = Screens.tab(main, 1);
        assertEquals("电影  时间", filter.binding.titleView.getText().toString());
        Waits.until(() -> titles().equals(Arrays.asList("长江大桥", "夜行者", "春日来信")));

        chip(filter.binding.listSix, 2, "电影  评分", "春日来信", "长江大桥", "夜行者");
        chip(filter.binding.listFour, 5, "电影  日本  评分", "春日来信");
        // Chip 0 of listFour clears the country filter: the title drops it and the three rated
        // shows come back.
        chip(filter.binding.listFour, 0, "电影  评分", "春日来信", "长江大桥", "夜行者");
        chip(filter.binding.listFive, 3, "电影  2019  评分", "夜行者");
        // The year filter leaves a single show, so a further load must keep filter.page unchanged.
        Screens.loadMorePastTheEndKeepsThePage(filter.binding.refreshLayout, () -> filter.page);
        // Switching the type row to its second chip also puts the sort back to 时间.
        chip(filter.binding.listTwo, 1, "电视剧  时间", "首尔之夏", "山海人家", "侦探社");
        chip(filter.binding.listSix, 1, "电视剧  人气", "山海人家", "首尔之夏", "侦探社");
        chip(filter.binding.listThree, 4, "电视剧  韩剧  人气", "山海人家", "首尔之夏", "侦探社");

        DaDaTuScreens.<ItemBindingBase>row(filter.binding.listOne, 1).linearLayout.performClick();
        // Screens.started returns the Intent the activity started, after checking it names the
        // given activity class.
        Intent details = Screens.started(main, DaDaTuTvDetailsActivity.class);
        assertEquals("https://www.dadatu5.com/voddetail/6.html", details.getStringExtra("href"));
        // While the TV-series filters are active the details Intent carries type 16.
        assertEquals(16, details.getIntExtra("type", 0));

        filter.binding.flSearchContainer.performClick();
        Screens.started(main, DaDaTuTvSearchActivity.class);
    }

    @Test
    public void aSecondOpenShowsTheStoredUnfilteredFirstPageBeforeTheSiteAnswers() {
        List<String> firstPage = Arrays.asList("长江大桥", "夜行者", "春日来信");
        // The first open loads from the site and stores page 1 with no filter chosen.
        filter = Screens.tab(DaDaTuScreens.main(), 1);
        Waits.until(() -> titles().equals(firstPage));

        // A new main screen builds a new fragment; cachedTypes is read without waiting, so it
        // holds what the first open stored.
        filter = Screens.tab(DaDaTuScreens.main(), 1);
        assertEquals(firstPage, filter.cachedTypes.stream().map(TvTypeBean::getTitle).collect(Collectors.toList()));
    }
}
