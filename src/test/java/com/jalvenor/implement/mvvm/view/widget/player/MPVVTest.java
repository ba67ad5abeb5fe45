/*
 * One Robolectric test runs MPVV through a whole playback on ShadowMediaPlayer, with a 3000 ms
 * clip registered for the URL. The URL is set before any surface exists, and the texture listener
 * is then called directly. The play listener logs callbacks and starts the player on ready, while
 * the progress values are collected. Release must end the player and stop the progress messages.
 */
package com.jalvenor.implement.mvvm.view.widget.player;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.binding.PlayerBindingBase;

import com.jalvenor.implement.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MPVVTest {
    @Test
    public void playsAUrlReportingReadyProgressAndCompletion() {
        String url = "file:///sdcard/clip.mp4";
        // MediaInfo takes a duration and a preparation delay: here the clip is 3000 ms long and is
        // prepared with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_video, null, false);
        activity.setContentView(binding.getRoot());
        MPVV vv = binding.videoView;
        List<String> events = new ArrayList<>();
        List<Integer> progress = new ArrayList<>();
        vv.setOnProgressListener(progress::add);
        vv.setOnPlayListener(new MPVV.PlayListener() {
            @Override public void onPreparing() { events.add("preparing"); }
            // Playback is started here, so the position only advances after ready.
            @Override public void onReady() { events.add("ready"); vv.mediaPlayer.start(); }
            @Override public void onComplete() { events.add("complete"); }
        });

        vv.setUrl(url); // no surface yet: kept until the texture is available
        vv.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        ShadowLooper.idleMainLooper(1_000, MILLISECONDS);
        assertEquals(Arrays.asList("preparing", "ready"), events);
        // At least four progress reports must arrive within the first second, and the last must be
        // later than the first.
        assertTrue(progress.size() >= 4);
        assertTrue(progress.get(progress.size() - 1) > progress.get(0));

        // 1000 + 2500 ms passes the 3000 ms duration, so completion fires.
        ShadowLooper.idleMainLooper(2_500, MILLISECONDS);
        assertEquals(Arrays.asList("preparing", "ready", "complete"), events);

        MediaPlayer player = vv.mediaPlayer;
        vv.release();
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // No what-0 message remains queued, so progress reports stop after release.
        assertFalse(vv.progressHandler.hasMessages(0));
    }
}
