/*
 * Opens the details of the first item in the home grid of video source 0 and checks the text
 * fields, the stored details' source URL, the poster image and the single view in the end
 * container. It then reads the second source row and its two episodes, taps the second episode,
 * and checks the title and url extras of the player Intent.
 */
package com.jalvenor.implement.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.binding.ListTextBinding;
import app.binding.TextOnlyBinding;
import app.state.AppState;

import com.jalvenor.implement.IqiyiTvScreens;
import com.jalvenor.implement.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvDetailsActivityTest {

    @Before
    public void setUp() {
        // Also replaces Glide, so the poster load cannot hang on a request left by an earlier
        // test.
        IqiyiTvScreens.reset();
    }

    @Test
    public void showsTheShowWithItsSourcesAndTheAdAndAnEpisodeStartsThePlayer() {
        TvDetailsActivity details = IqiyiTvScreens.details(0); // 长江大桥
        // Two adapter items are the two source rows checked below.
        Waits.until(() -> details.adapter.getItemCount() == 2);
        assertEquals("长江大桥", details.binding.titleText.getText().toString());
        assertEquals("年份：2021", details.binding.yearText.getText().toString());
        assertEquals("地区：大陆", details.binding.areaText.getText().toString());
        assertEquals("类型：电影", details.binding.typeText.getText().toString());
        assertEquals("主演：王一 李二", details.binding.actorText.getText().toString());
        assertEquals("导演：张导", details.binding.directText.getText().toString());
        assertEquals("一座桥的故事。", details.binding.descText.getText().toString());
        assertEquals("https://iqiyitv.net/img/1.jpg", AppState.tvDetails.getSrc());
        // Polls because the poster loads asynchronously and may still be fading in; showsImage
        // accepts both cases.
        Waits.until(() -> IqiyiTvScreens.showsImage(details.binding.poster));
        assertEquals(1, details.binding.containerEnd.getChildCount());

        // item lays out each list before reading it, which the nested episode list needs because
        // its rows exist only once the outer row is laid out.
        ListTextBinding second = IqiyiTvScreens.item(details.binding.list, 1);
        assertEquals("线路二", second.text.getText().toString());
        assertEquals(2, second.list.getAdapter().getItemCount());
        TextOnlyBinding trailer = IqiyiTvScreens.item(second.list, 1);
        assertEquals("预告", trailer.text.getText().toString());
        trailer.text.performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(TvPlayActivity.class.getName(), play.getComponent().getClassName());
        // The title joins the source row's name and the episode's name with a space.
        assertEquals("线路二 预告", play.getStringExtra("title"));
        assertEquals("https://iqiyitv.net/vodplay/1-2-2.html", play.getStringExtra("url"));
    }
}
