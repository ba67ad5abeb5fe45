/*
 * Searches through AiKanDyScreens and awaits each result through the refresh indicator. A no-match
 * keyword refreshed by a drag leaves the list empty. A matching keyword fills every field of the
 * first row. A drag upward loads page 2 with the second match, and loading past the end keeps the
 * page. Tapping the second row starts the details screen with that match's href.
 */
package com.jalvenor.implement.mvvm.view.activity.aikandy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import app.binding.VideoItemBaseBinding;

import com.jalvenor.implement.AiKanDyScreens;
import com.jalvenor.implement.Screens;
import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiKanDYTvSearchActivityTest {

    static List<String> titles(AiKanDYTvSearchActivity search) {
        // Casts each adapter item to TvSearchBean and keeps its title, in adapter order.
        return ((List<?>) search.adapter.data).stream().map(b -> ((TvSearchBean) b).getTitle()).collect(Collectors.toList());
    }

    @Test
    public void keywordResultsPageANoMatchListsNothingAndATapOpensTheDetails() {
        AiKanDYTvSearchActivity search = AiKanDyScreens.search();
        AiKanDyScreens.submit(search, "无此片");
        AiKanDyScreens.drag(search.binding.refreshLayout, 1000); // the same search again, awaited through the indicator
        // The indicator returning to None is the sign that the repeated search has finished.
        Waits.until(() -> search.binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(0, search.adapter.getItemCount());

        AiKanDyScreens.submit(search, "之");
        Waits.until(() -> titles(search).equals(Arrays.asList("首尔之夏")));
        // Items can reach the adapter before row 0 is bound, so a short idle lets the row's views
        // fill before they are read.
        Waits.idle(100);
        VideoItemBaseBinding row = DataBindingUtil.getBinding(search.binding.list.getChildAt(0));
        assertEquals(Arrays.asList("首尔之夏", "电视剧", "导演：朴导", "主演：金敏", "地区：韩国", "年份：2021", "简介：夏天的恋爱。"),
                Arrays.asList(row.title, row.type, row.director, row.actor, row.area, row.year, row.desc).stream()
                        .map(v -> v.getText().toString()).collect(Collectors.toList()));

        AiKanDyScreens.drag(search.binding.refreshLayout, -1000); // load more: page 2 holds the second match
        Waits.until(() -> search.binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(2, search.page);
        assertEquals(Arrays.asList("首尔之夏", "美食之旅"), titles(search));
        // With both matches shown, a further load-more must leave page at 2.
        Screens.loadMorePastTheEndKeepsThePage(search.binding.refreshLayout, () -> search.page);

        // Index 1 is the match that arrived with page 2.
        AiKanDyScreens.tapItem(search.binding.list, 1);
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(AiKanDYTvDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("https://www.aikandy.cc/voddetail/9.html", details.getStringExtra("href"));
    }
}
