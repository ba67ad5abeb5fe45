/*
 * Plays the second group's second episode on a 360x640dp screen, with both stream URLs registered
 * inside the test. The surface is handed over by hand, and the test waits for the player's url to
 * become the stream. Playback stops at about five seconds with the ad dialog, and pressing play
 * again while locked only opens a new dialog. Choosing the first group's first episode in the play
 * screen's list switches url and title, and that episode then plays.
 */
package com.jalvenor.implement.mvvm.view.activity.dadatu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.binding.ControllerBindingBase;
import app.binding.ListTextBinding;
import app.binding.TextOnlyBinding;

import com.jalvenor.implement.DaDaTuScreens;
import com.jalvenor.implement.Screens;
import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;
import com.jalvenor.implement.mvvm.view.widget.player.MPVideoViewTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
// On the default 320x470dp screen the header above the episode groups leaves their list no height.
@Config(qualifiers = "w360dp-h640dp", shadows = MPVideoViewTest.SpeedMediaPlayer.class)
public class DaDaTuTvPlayActivityTest {
    /**
     * STREAM is what the tapped episode resolves to, and OTHER is the first episode of the first
     * group; both are 65,000 ms, shown as 01:05.
     */
    static final String STREAM = "https://www.dadatu5.com/stream/1-2-2.m3u8";
    static final String OTHER = "https://www.dadatu5.com/stream/1-1-1.m3u8";

    @Test
    public void theStreamPlaysUntilThePreviewGateLocksItAndAnotherEpisodePlays() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(OTHER), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        DaDaTuTvDetailsActivity details = DaDaTuScreens.firstShowDetails();
        Waits.until(() -> details.adapter.getItemCount() == 2);
        ListTextBinding second = DaDaTuScreens.row(details.binding.list, 1);
        DaDaTuScreens.<TextOnlyBinding>row(second.list, 1).text.performClick();
        DaDaTuTvPlayActivity play = Screens.next(details, DaDaTuTvPlayActivity.class);

        MPVideoView player = play.binding.player;
        // A width of 360 matches the wider screen qualifier, and no surface arrives on its own
        // under Robolectric.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 360, 202);
        // The wait is on the player's url, and the idle that follows gives the controller time to
        // show the title and the prepared duration.
        Waits.until(() -> STREAM.equals(player.url));
        Waits.idle(100);
        ControllerBindingBase controls = player.getController().binding;
        assertEquals("线路二 预告", controls.tvTitle.getText().toString());
        assertEquals("01:05", controls.tvDuration.getText().toString()); // prepared from the stream
        controls.playPauseView.performClick();
        // The player is still playing at 4,800 ms and stopped by 5,200 ms, so the gate fires
        // between them.
        Waits.idle(4_800);
        assertTrue(player.isPlaying());
        Waits.idle(400);
        assertFalse(player.isPlaying());
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertEquals("观看广告视频并点击底部广告才可解锁当前视频", ((TextView) gate.findViewById(android.R.id.message)).getText().toString());
        gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // the stand-in's reward video never completes
        // With the gate still locked, play is refused and a new dialog replaces gate.
        controls.playPauseView.performClick();
        Waits.idle(400);
        assertFalse(player.isPlaying());
        assertTrue(ShadowDialog.getLatestDialog() != gate && ShadowDialog.getLatestDialog().isShowing());

        // The play screen lists the same two groups as the details screen.
        assertEquals(2, play.adapter.getItemCount());
        DaDaTuScreens.<TextOnlyBinding>row(DaDaTuScreens.<ListTextBinding>row(play.binding.list, 0).list, 0).text.performClick();
        Waits.until(() -> OTHER.equals(player.url));
        assertEquals("线路一 正片", controls.tvTitle.getText().toString());
        // A short idle lets the new stream prepare before play is pressed.
        Waits.idle(100);
        controls.playPauseView.performClick();
        Waits.idle(2_000);
        assertTrue(player.isPlaying());
    }
}
