/*
 * Checks the filter tab of the main screen opened through AiKanDyScreens. It covers the grid's
 * first page, load more and refresh by dragging the refresh layout, and chip taps in each filter
 * row that reload the grid. It also checks the title that sums up the chosen filters and a row tap
 * that starts the details activity with the show's link and type. Every step waits until the
 * adapter's titles equal the expected list, so each load finishes before the next gesture.
 */
package app.tv.aikan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.AiKanDyScreens;
import com.jalvenor.implement.Screens;
import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;
import com.jalvenor.implement.mvvm.view.activity.MainActivity;
import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvDetailsActivity;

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
        // Titles are read from the adapter's data list and not from views, so rows that are not
        // laid out still count.
        return ((List<?>) filter.tvTypeAdapter.data).stream().map(b -> ((TvTypeBean) b).getTitle()).collect(Collectors.toList());
    }

    /** Waits for the grid to show these shows, each load having finished before the next one starts. */
    void expect(String... shows) {
        Waits.until(() -> titles().equals(Arrays.asList(shows)));
    }

    void chip(RecyclerView row, int position, String... shows) {
        AiKanDyScreens.tapItem(row, position);
        expect(shows);
    }

    @Test
    public void chipsReloadTheGridFromTheSiteItPagesAndRefreshesAndATapOpensTheDetails() {
        MainActivity main = AiKanDyScreens.main();
        filter = Screens.tab(main, 1);
        expect("长江大桥", "夜行者", "春日来信");
        // A negative drag moves the finger upward, which asks for the next page; the fourth show
        // appears only after it.
        AiKanDyScreens.drag(filter.binding.refreshLayout, -1000); // load more
        expect("长江大桥", "夜行者", "春日来信", "雾港");
        AiKanDyScreens.drag(filter.binding.refreshLayout, 1000); // refresh
        // A downward pull reloads page 1 and replaces the list, dropping the fourth show again.
        expect("长江大桥", "夜行者", "春日来信");
        AiKanDyScreens.drag(filter.binding.refreshLayout, -1000);
        expect("长江大桥", "夜行者", "春日来信", "雾港");
        // Page two is the last one here, so pulling again must leave filter.page unchanged.
        Screens.loadMorePastTheEndKeepsThePage(filter.binding.refreshLayout, () -> filter.page);

        chip(filter.binding.listTwo, 1, "首尔之夏", "山海人家", "侦探社"); // 电视剧
        chip(filter.binding.listSix, 1, "山海人家", "首尔之夏", "侦探社"); // 人气
        chip(filter.binding.listFive, 1, "首尔之夏"); // 2021
        // Going back to chip 0 of the year row restores the three-show list that the popularity
        // sort gave.
        chip(filter.binding.listFive, 0, "山海人家", "首尔之夏", "侦探社"); // 全部
        chip(filter.binding.listFour, 2, "首尔之夏"); // 韩国
        chip(filter.binding.listThree, 3, "首尔之夏"); // 韩国: channel 15
        // The title joins the chosen chips with two spaces; the year row, set back to chip 0, adds
        // nothing to it.
        assertEquals("电视剧  韩国  韩国  人气", filter.binding.titleView.getText().toString());

        AiKanDyScreens.tapItem(filter.binding.listOne, 0);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(AiKanDYTvDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("https://www.aikandy.cc/voddetail/6.html", details.getStringExtra("href"));
        // The type extra carries 15, the channel chosen by chip 3 of listThree.
        assertEquals(15, details.getIntExtra("type", 0));
    }
}
