/*
 * Checks the details screen that AiKanDyScreens opens for a title keyword. It compares every text
 * field, waits for the site's poster to replace the placeholder, and reads the episode groups back
 * from the laid-out rows. A tap on an episode must start the play screen with a title made of the
 * group and episode labels and the play page URL. Only rows the RecyclerViews have bound appear,
 * so groups reads what is shown on screen rather than the adapter's data.
 */
package com.jalvenor.implement.mvvm.view.activity.aikandy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.binding.ListTextBinding;
import app.binding.TextOnlyBinding;

import com.jalvenor.implement.AiKanDyScreens;
import com.jalvenor.implement.Waits;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiKanDYTvDetailsActivityTest {

    /** Each episode group as shown: its title, then its episodes. */
    static List<String> groups(AiKanDYTvDetailsActivity details) {
        // Gives one string per group: the group title, a colon, then each episode label preceded
        // by a space. For example, a group with two episodes yields "title: ep1 ep2".
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < details.binding.list.getChildCount(); i++) {
            // Every row view carries its data binding, so DataBindingUtil.getBinding recovers the
            // group's title view and its nested episode list.
            ListTextBinding group = DataBindingUtil.getBinding(details.binding.list.getChildAt(i));
            StringBuilder text = new StringBuilder(group.text.getText() + ":");
            for (int j = 0; j < group.list.getChildCount(); j++) {
                text.append(' ').append(((TextOnlyBinding) DataBindingUtil.getBinding(group.list.getChildAt(j))).text.getText());
            }
            groups.add(text.toString());
        }
        return groups;
    }

    @Test
    public void showsEveryFieldAndTheEpisodeGroupsAndAnEpisodeTapStartsThePlayer() {
        AiKanDYTvDetailsActivity details = AiKanDyScreens.details("山海");
        List<TextView> fields = Arrays.asList(details.binding.titleText, details.binding.yearText, details.binding.areaText,
                details.binding.typeText, details.binding.actorText, details.binding.directText, details.binding.descText);
        assertEquals(Arrays.asList("山海人家", "年份：2020", "地区：大陆", "类型：电视剧", "主演：赵五 钱六", "导演：孙导", "山村里的一家人。"),
                fields.stream().map(v -> v.getText().toString()).collect(Collectors.toList()));
        Waits.until(() -> details.binding.poster.getDrawable() != null
                && !(details.binding.poster.getDrawable() instanceof ColorDrawable)); // the site's poster has replaced the placeholder
        assertEquals(Arrays.asList("线路一: 第1集 第2集 第3集", "线路二: 第1集 第2集"), groups(details));
        // containerEnd holds exactly one child after the page loads.
        assertEquals(1, details.binding.containerEnd.getChildCount());

        // This is the second group (index 1) and its second episode (index 1); the started title
        // joins the two labels with a space.
        AiKanDyScreens.tapItem(((ListTextBinding) DataBindingUtil.getBinding(details.binding.list.getChildAt(1))).list, 1);
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(AiKanDYTvPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("线路二 第2集", play.getStringExtra("title"));
        assertEquals("https://www.aikandy.cc/vodplay/5-2-2.html", play.getStringExtra("url"));
    }
}
