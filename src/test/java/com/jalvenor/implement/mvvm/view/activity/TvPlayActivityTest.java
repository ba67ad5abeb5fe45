/*
 * Walks one viewer from episode choice to playback under Robolectric. A tap on the details
 * screen's second group, second episode queues an intent, and the play screen is built from it and
 * read through its player's controller binding. setUp registers both stream URLs with
 * ShadowMediaPlayer, so preparing either one gives a fixed duration, and the class runs with the
 * player shadow from MPVideoViewTest. The test checks that a lock dialog stops playback at about
 * five seconds and that pressing play again while locked only brings a new dialog. It ends by
 * switching episodes from the play screen's own list.
 */
package com.jalvenor.implement.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.binding.ControllerBindingBase;
import app.binding.ListTextBinding;
import app.binding.TextOnlyBinding;

import com.jalvenor.implement.IqiyiTvScreens;
import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;
import com.jalvenor.implement.mvvm.view.widget.player.MPVideoViewTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MPVideoViewTest.SpeedMediaPlayer.class)
public class TvPlayActivityTest {
    /**
     * TRAILER is the stream the details tap resolves to; FEATURE is the stream for the first
     * episode of the play screen's first group.
     */
    static final String TRAILER = "https://iqiyitv.net/stream/1-2-2.m3u8";
    static final String FEATURE = "https://iqiyitv.net/stream/1-1-1.m3u8";

    @Before
    public void setUp() {
        IqiyiTvScreens.reset();
        // MediaInfo takes a duration and a preparation delay in milliseconds, so 65,000 ms shows
        // as 01:05 and 95,000 ms as 01:35, and a zero delay lets prepare complete at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TRAILER), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FEATURE), new ShadowMediaPlayer.MediaInfo(95_000, 0));
    }

    @Test
    public void playsTheResolvedStreamLocksAfterFiveSecondsAndSwitchesEpisodes() {
        TvDetailsActivity details = IqiyiTvScreens.details(0); // 长江大桥
        Waits.until(() -> details.adapter.getItemCount() == 2);
        ListTextBinding second = IqiyiTvScreens.item(details.binding.list, 1);
        IqiyiTvScreens.<TextOnlyBinding>item(second.list, 1).text.performClick(); // 线路二 预告
        // Robolectric only records started activities, so the play screen is built by hand from
        // the intent the episode tap queued.
        TvPlayActivity play = Robolectric.buildActivity(TvPlayActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        MPVideoView player = play.binding.player;
        ControllerBindingBase controls = player.getController().binding;
        // The listener is called directly because no surface arrives on its own here, and the
        // duration the next line waits for never appears until it does.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 202);
        Waits.until(() -> "01:05".equals(controls.tvDuration.getText().toString()));
        assertEquals(TRAILER, player.url);
        assertEquals("线路二 预告", controls.tvTitle.getText().toString());

        controls.playPauseView.performClick();
        // At 4,900 ms of playback there is no dialog, and 400 ms later (5,300 in all) there is, so
        // the lock fires inside that window.
        Waits.idle(4_900);
        assertNull(ShadowDialog.getLatestDialog());
        Waits.idle(400);
        AlertDialog lock = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        assertEquals("观看广告视频并点击底部广告才可解锁当前视频", ((TextView) lock.findViewById(android.R.id.message)).getText().toString());
        assertFalse(player.isPlaying());

        lock.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // the stand-in's reward video never completes
        Waits.idle(1_000);
        assertFalse(play.episodeUnlocked);
        // While the episode is locked, play does not start; each press builds a fresh dialog,
        // which is why the next assertion compares identities.
        controls.playPauseView.performClick();
        Waits.idle(300);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(lock, again);
        assertFalse(player.isPlaying());
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Waits.idle(100);
        assertFalse(again.isShowing());
        assertFalse(player.isPlaying());

        // The first group's first episode is picked from the play screen's own list, so the same
        // player and controller are reused for the new stream.
        IqiyiTvScreens.<TextOnlyBinding>item(IqiyiTvScreens.<ListTextBinding>item(play.binding.list, 0).list, 0).text.performClick(); // 线路一 正片
        Waits.until(() -> "01:35".equals(controls.tvDuration.getText().toString()));
        assertEquals(FEATURE, player.url);
        assertEquals("线路一 正片", controls.tvTitle.getText().toString());
        controls.playPauseView.performClick();
        Waits.idle(2_000);
        assertTrue(player.isPlaying());
        // The position may be off by 250 ms either way from the 2,000 ms waited, which allows for
        // scheduler granularity.
        assertEquals(2_000, player.getCurrentPosition(), 250);
    }
}
