/*
 * Plays an episode chosen on the details screen and checks the player through its controller
 * binding and its shadow MediaPlayer. setUp registers episodes 1 and 2 of the first group as
 * 65,000 ms streams. The player is handed a surface by hand, prepares the first episode and stops
 * at about five seconds with an uncancelable lock dialog. Pressing play while locked only opens a
 * new dialog. Picking the second episode in the play screen's list swaps the stream on the same
 * player, and that episode plays.
 */
package com.jalvenor.implement.mvvm.view.activity.aikandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.binding.ListTextBinding;

import com.jalvenor.implement.AiKanDyScreens;
import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;
import com.jalvenor.implement.mvvm.view.widget.player.MPVideoViewTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MPVideoViewTest.SpeedMediaPlayer.class)
public class AiKanDYTvPlayActivityTest {
    /**
     * Episode n streams from STREAM + n + ".m3u8"; 65,000 ms shows as 01:05 in the controller.
     */
    static final String STREAM = "https://www.aikandy.cc/stream/5-1-";

    @Before
    public void setUp() {
        for (int e = 1; e <= 2; e++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM + e + ".m3u8"), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        }
    }

    @Test
    public void playsThePageStreamLocksAfterFiveSecondsAndPlaysAnotherEpisode() {
        AiKanDYTvDetailsActivity details = AiKanDyScreens.details("山海");
        AiKanDyScreens.tapItem(((ListTextBinding) DataBindingUtil.getBinding(details.binding.list.getChildAt(0))).list, 0);
        AiKanDYTvPlayActivity play = AiKanDyScreens.next(details, AiKanDYTvPlayActivity.class);
        MPVideoView player = play.binding.player;
        // The listener is called directly because no surface arrives on its own here, and the
        // player does not prepare until it has one.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 202);
        Waits.until(() -> "01:05".equals(player.getController().binding.tvDuration.getText().toString())); // prepared
        // The MediaPlayer's data source is the first episode's stream, so the play page URL passed
        // from details was resolved to that stream.
        assertEquals(DataSource.toDataSource(STREAM + "1.m3u8"), shadowOf(player.mediaPlayer).getDataSource());
        assertEquals("线路一 第1集", player.getController().binding.tvTitle.getText().toString());

        player.getController().binding.playPauseView.performClick();
        // The player is still playing with no dialog at 4,800 ms and is stopped with a dialog at
        // 5,200 ms, so the lock fires in between.
        Waits.idle(4_800);
        assertTrue(player.isPlaying());
        assertNull(ShadowDialog.getLatestDialog());
        Waits.idle(400);
        assertFalse(player.isPlaying());
        AlertDialog lock = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        // The dialog is not cancelable, so back or an outside touch cannot close it; only its
        // buttons do.
        assertFalse(shadowOf(lock).isCancelable());
        assertEquals("提示", text(lock, androidx.appcompat.R.id.alertTitle));
        assertEquals("观看广告视频并点击底部广告才可解锁当前视频", text(lock, android.R.id.message));

        lock.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // the reward video: the stand-in's never completes
        Waits.idle(100);
        assertFalse(play.adUnlocked);
        // adUnlocked is still false, so play is refused again and a second dialog instance opens.
        player.getController().binding.playPauseView.performClick();
        Waits.idle(400);
        assertFalse(player.isPlaying());
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != lock && again.isShowing());
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Waits.idle(100);
        assertFalse(again.isShowing());

        // This is the first group, second episode, taken from the play screen's own list; the
        // player object stays the same and only its data source changes.
        AiKanDyScreens.tapItem(((ListTextBinding) DataBindingUtil.getBinding(play.binding.list.getChildAt(0))).list, 1);
        // Waiting for both the new source and PREPARED means play is not pressed before the new
        // stream is ready.
        Waits.until(() -> DataSource.toDataSource(STREAM + "2.m3u8").equals(shadowOf(player.mediaPlayer).getDataSource())
                && shadowOf(player.mediaPlayer).getState() == ShadowMediaPlayer.State.PREPARED);
        assertEquals("线路一 第2集", player.getController().binding.tvTitle.getText().toString());
        assertFalse(play.adUnlocked);
        player.getController().binding.playPauseView.performClick();
        Waits.idle(1_000);
        // adUnlocked stays false across the switch, and the new episode still plays for 1,000 ms,
        // well before the five-second lock.
        assertTrue(player.isPlaying());
    }

    /**
     * Reads a dialog view by id as a string, for the alert title and the message.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
