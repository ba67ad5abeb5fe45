/*
 * Opens the search screen from the home fragment's search box and submits keywords through the
 * search editor action. A no-match keyword refreshed with a pull shows nothing. A match fills
 * every field of the first row. Load-more appends page 2 and stops at the end, and tapping the
 * first row starts details with its href.
 */
package com.jalvenor.implement.mvvm.view.activity.dadatu;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import app.binding.VideoItemBaseBinding;
import app.tvtype.ui.TvHomeFragment;

import com.jalvenor.implement.DaDaTuScreens;
import com.jalvenor.implement.Screens;
import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;
import com.jalvenor.implement.mvvm.view.activity.MainActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaDaTuTvSearchActivityTest {
    /**
     * Kept as a field so titles and search work on the screen the test opened.
     */
    DaDaTuTvSearchActivity search;

    /**
     * Casts each adapter item to TvSearchBean and keeps its title, in adapter order.
     */
    List<String> titles() {
        return ((List<?>) search.adapter.data).stream().map(b -> ((TvSearchBean) b).getTitle()).collect(Collectors.toList());
    }

    /**
     * Sets the text, then fires the search editor action on the input, as the keyboard would.
     */
    void search(String keyword) {
        search.binding.input.setText(keyword);
        search.binding.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void keywordSearchListsPagedMatchesAndATapOpensTheDetails() {
        MainActivity main = DaDaTuScreens.main();
        ((TvHomeFragment) main.fragments.get(0)).binding.flSearchContainer.performClick();
        search = Screens.next(main, DaDaTuTvSearchActivity.class);

        search("无此片");
        search.binding.refreshLayout.autoRefresh(); // a pull searches page 1 of the keyword again
        // The indicator returning to None marks the end of the repeated search.
        Waits.until(() -> search.binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(0, search.adapter.getItemCount());

        search("之");
        Waits.until(() -> titles().equals(Arrays.asList("首尔之夏")));
        VideoItemBaseBinding row = DaDaTuScreens.row(search.binding.list, 0);
        assertEquals("电视剧", row.type.getText().toString());
        assertEquals("导演：朴导", row.director.getText().toString());
        assertEquals("主演：金敏", row.actor.getText().toString());
        assertEquals("地区：韩国", row.area.getText().toString());
        assertEquals("年份：2021", row.year.getText().toString());
        assertEquals("简介：夏天的恋爱。", row.desc.getText().toString());

        // Page 2 holds the second match.
        search.binding.refreshLayout.autoLoadMore();
        Waits.until(() -> search.page == 2 && search.binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(Arrays.asList("首尔之夏", "美食之旅"), titles());
        // With both matches shown, a further load-more must leave page at 2.
        Screens.loadMorePastTheEndKeepsThePage(search.binding.refreshLayout, () -> search.page);

        // row was bound before paging and still belongs to the first match, whose details href is
        // checked.
        row.card.performClick();
        assertEquals("https://www.dadatu5.com/voddetail/6.html",
                Screens.started(search, DaDaTuTvDetailsActivity.class).getStringExtra("href"));
    }
}
