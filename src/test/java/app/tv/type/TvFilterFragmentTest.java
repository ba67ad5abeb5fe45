/*
 * Checks the filter tab with IqiyiTvScreens reset. Each chip tap reloads the grid with that
 * filter's results and the title line follows the choice. Loading past the last page keeps the
 * page, and the search box starts TvSearchActivity. A second test drags the grid to collapse the
 * app bar to the title row, then taps the title to expand it again.
 */
package app.tv.type;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextViewBindingBase;

import com.jalvenor.implement.AiKanDyScreens;
import com.jalvenor.implement.IqiyiTvScreens;
import com.jalvenor.implement.Screens;
import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.view.activity.MainActivity;
import com.jalvenor.implement.mvvm.view.activity.TvSearchActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvFilterFragmentTest {
    private TvFilterFragment filter;

    @Before
    public void setUp() {
        // The reset runs before each test, so both tests start from the same IqiyiTvScreens state.
        IqiyiTvScreens.reset();
    }

    @Test
    public void eachChipReloadsTheGridWithTheSitesFilteredItemsAndTheTitleFollows() {
        MainActivity main = IqiyiTvScreens.main();
        filter = Screens.tab(main, 1);
        // Before any tap the title shows the first type and the time sort.
        shows("电影  时间", "长江大桥", "夜行者", "春日来信");

        choose(filter.binding.listSix, 2); // 评分
        shows("电影  评分", "春日来信", "长江大桥", "夜行者");
        choose(filter.binding.listFour, 4); // 美国
        shows("电影  美国  评分", "夜行者");
        Screens.loadMorePastTheEndKeepsThePage(filter.binding.refreshLayout, () -> filter.page);
        choose(filter.binding.listTwo, 1); // 电视剧: its sub-genre 全部, the other rows back to their first chip
        shows("电视剧  时间", "首尔之夏", "山海人家", "侦探社");
        choose(filter.binding.listFive, 2); // 2020
        shows("电视剧  2020  时间", "山海人家");

        filter.binding.flSearchContainer.performClick();
        assertEquals(TvSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDragOnTheGridCollapsesTheHeaderToTheTitleRowAndATapOnItExpandsTheHeader() {
        filter = Screens.tab(IqiyiTvScreens.main(), 1);
        choose(filter.binding.listSix, 2); // 评分
        shows("电影  评分", "春日来信", "长江大桥", "夜行者");

        AiKanDyScreens.drag(filter.binding.listOne, -400);
        Waits.idle(1000);
        // Fully collapsed means the app bar's top sits at minus its total scroll range.
        assertEquals(-filter.binding.appBar.getTotalScrollRange(), filter.binding.appBar.getTop());
        // The title row is translated up by exactly the height of listSix.
        assertEquals(-filter.binding.listSix.getHeight(), filter.binding.titleView.getTranslationY(), 0);

        filter.binding.titleView.performClick();
        Waits.idle(1000);
        assertEquals(0, filter.binding.appBar.getTop());
        // After the tap the header is fully open again: the app bar's top is at 0 and the title
        // has no offset.
        assertEquals(0, filter.binding.titleView.getTranslationY(), 0);
    }

    private static void choose(RecyclerView row, int position) {
        // The click goes to the chip's text view, not to the row's root.
        IqiyiTvScreens.<TextViewBindingBase>item(row, position).textView.performClick();
    }

    private void shows(String title, String... titles) {
        // The grid's titles are awaited first; the summary title is then checked without another
        // wait.
        Waits.until(() -> IqiyiTvScreens.titles(filter.tvTypeAdapter.data).equals(Arrays.asList(titles)));
        assertEquals(title, filter.binding.titleView.getText().toString());
    }
}
