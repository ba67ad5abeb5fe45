/*
 * Opens the first show's details through DaDaTuScreens on a 360x640dp screen and waits for two
 * episode groups. It checks each text field, reads the poster URL from AppState.tvDetails, and
 * reads group and episode labels from the bound rows. Tapping the second group's second episode
 * must start the play screen with the combined title and the play page URL.
 */
package com.jalvenor.implement.mvvm.view.activity.dadatu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.binding.ListTextBinding;
import app.binding.TextOnlyBinding;
import app.state.AppState;

import com.jalvenor.implement.DaDaTuScreens;
import com.jalvenor.implement.Screens;
import com.jalvenor.implement.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// On the default 320x470dp screen the header above the episode groups leaves their list no height.
@Config(qualifiers = "w360dp-h640dp")
public class DaDaTuTvDetailsActivityTest {

    @Test
    public void showsEveryFieldAndTheEpisodeGroupsAndAnEpisodeTapStartsPlay() {
        DaDaTuTvDetailsActivity details = DaDaTuScreens.firstShowDetails();
        Waits.until(() -> details.adapter.getItemCount() == 2);
        assertEquals("长江大桥", details.binding.titleText.getText().toString());
        assertEquals("年份：2021", details.binding.yearText.getText().toString());
        assertEquals("地区：大陆", details.binding.areaText.getText().toString());
        assertEquals("类型：电影", details.binding.typeText.getText().toString());
        assertEquals("主演：王一 李二", details.binding.actorText.getText().toString());
        assertEquals("导演：张导", details.binding.directText.getText().toString());
        assertEquals("一座桥的故事。", details.binding.descText.getText().toString());
        // The poster URL is read from the shared AppState.tvDetails rather than from the image
        // view.
        assertEquals("https://www.dadatu5.com/img/1.jpg", AppState.tvDetails.getSrc());

        assertEquals("线路一", DaDaTuScreens.<ListTextBinding>row(details.binding.list, 0).text.getText().toString());
        ListTextBinding second = DaDaTuScreens.row(details.binding.list, 1);
        assertEquals("线路二", second.text.getText().toString());
        // The second group holds two episodes, and index 1 is the one whose label and tap are
        // checked.
        assertEquals(2, second.list.getAdapter().getItemCount());
        TextOnlyBinding trailer = DaDaTuScreens.row(second.list, 1);
        assertEquals("预告", trailer.text.getText().toString());

        trailer.text.performClick();
        // Screens.started returns the intent the tap started for DaDaTuTvPlayActivity, from which
        // its extras are read.
        Intent play = Screens.started(details, DaDaTuTvPlayActivity.class);
        assertEquals("线路二 预告", play.getStringExtra("title"));
        // The url extra is the play page, not a stream; the play screen resolves the stream
        // itself.
        assertEquals("https://www.dadatu5.com/vodplay/1-2-2.html", play.getStringExtra("url"));
    }
}
