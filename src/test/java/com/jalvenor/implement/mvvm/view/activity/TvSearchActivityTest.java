/*
 * Opens the search screen from the home tab's search box and submits keywords the way the keyboard
 * does. A keyword with no match leaves the list empty, and a matching keyword fills it one result
 * per page. Load-more appends page 2 and then stops at the end. The clear icon empties the input
 * and hides itself, and tapping a result starts the details screen with that result's href.
 */
package com.jalvenor.implement.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.binding.VideoItemBaseBinding;
import app.tv.type.TvFragment;

import com.jalvenor.implement.IqiyiTvScreens;
import com.jalvenor.implement.Screens;
import com.jalvenor.implement.Waits;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvSearchActivityTest {

    @Before
    public void setUp() {
        IqiyiTvScreens.reset();
    }

    @After
    public void tearDown() {
        // Removes any io scheduler handler, so a failure while the trampoline is installed does
        // not leak it into later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void searchListsPagesClearsAndOpensTheDetails() {
        MainActivity main = IqiyiTvScreens.main();
        ((TvFragment) main.fragments.get(0)).binding.flSearchContainer.performClick();
        TvSearchActivity search = Robolectric.buildActivity(TvSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline()); // the answer is in before the check
        search("无此片", search);
        // The normal io scheduler comes back straight after the no-match search, so later searches
        // and paging run asynchronously and are awaited with Waits.until.
        RxJavaPlugins.reset();
        Waits.idle(100);
        // With the trampoline the result has already been delivered, so zero items means an empty
        // answer rather than one still pending.
        assertEquals(0, search.adapter.getItemCount());

        search("之", search);
        Waits.until(() -> search.adapter.getItemCount() == 1);
        assertEquals(Arrays.asList("首尔之夏"), IqiyiTvScreens.titles(search.adapter.data));
        VideoItemBaseBinding first = IqiyiTvScreens.item(search.binding.list, 0);
        assertEquals("电视剧", first.type.getText().toString());
        assertEquals("主演：金敏", first.actor.getText().toString());
        assertEquals("导演：朴导", first.director.getText().toString());

        search.binding.refreshLayout.autoLoadMore(); // one result a page: page 2 appends the second match
        Waits.until(() -> search.page == 2 && search.binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(Arrays.asList("首尔之夏", "美食之旅"), IqiyiTvScreens.titles(search.adapter.data));
        // After page 2 the matches are exhausted, and a further load-more must leave page at 2.
        Screens.loadMorePastTheEndKeepsThePage(search.binding.refreshLayout, () -> search.page);

        assertEquals(View.VISIBLE, search.binding.clearIcon.getVisibility());
        // Clearing the text also sets the icon to GONE, so the icon's visibility follows whether
        // the input holds text.
        search.binding.clearIcon.performClick();
        assertEquals("", search.binding.input.getText().toString());
        assertEquals(View.GONE, search.binding.clearIcon.getVisibility());

        // first was bound before paging and clearing, and its card still opens the first match's
        // details.
        first.card.performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(TvDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("https://iqiyitv.net/voddetail/6.html", details.getStringExtra("href"));
    }

    /**
     * Sets the text, then fires the search editor action on the input, which is what triggers the
     * query.
     */
    private static void search(String keyword, TvSearchActivity search) {
        search.binding.input.setText(keyword);
        search.binding.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
