/*
 * Robolectric tests for MPVideoView in activity_tv_play, which work through its controller's
 * binding. setUp registers a 65 s clip, sets the URL and fires texture availability by hand, then
 * idles so that preparation completes before each test. A custom shadow keeps PlaybackParams so
 * the chosen speed can be read back from the media player. Tests click controller views or
 * dispatch raw touches to the controller, then check playback state, labels, window flags,
 * orientation and brightness.
 */
package com.jalvenor.implement.mvvm.view.widget.player;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.binding.ControllerBindingBase;
import app.binding.PlayerListBinding;
import app.util.TimeUtils;

import com.jalvenor.implement.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MPVideoViewTest.SpeedMediaPlayer.class)
public class MPVideoViewTest {
    static final String URL = "file:///sdcard/movie.mp4";

    /** ShadowMediaPlayer leaves the native playback params unimplemented; this keeps them. */
    @Implements(MediaPlayer.class)
    public static class SpeedMediaPlayer extends ShadowMediaPlayer {
        PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() { return params; }

        @Implementation
        protected void setPlaybackParams(PlaybackParams p) { params = p; }
    }

    Activity activity;
    MPVideoView player;
    ControllerBindingBase controls;

    @Before
    public void setUp() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        player = ((PlayerListBinding) DataBindingUtil.setContentView(activity, R.layout.activity_tv_play)).player;
        controls = player.getController().binding;
        // Lets the first layout run before the URL is given.
        ShadowLooper.idleMainLooper(50, MILLISECONDS);
        player.setUrl(URL);
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 202);
        // Runs everything that is due now, including the zero-delay preparation.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setUrlPreparesAndTheButtonOrADoubleTapTogglesPlayback() {
        // The 65 000 ms duration, formatted as minutes and seconds.
        assertEquals("01:05", controls.tvDuration.getText().toString());
        // The clip is prepared but does not start until the button is pressed.
        assertFalse(player.isPlaying());

        controls.playPauseView.performClick();
        ShadowLooper.idleMainLooper(2_100, MILLISECONDS);
        assertTrue(player.isPlaying());
        assertTrue(keepsScreenOn());
        // 2.1 s of playback shows as 00:02, with the seconds truncated.
        assertEquals("00:02", controls.tvProgress.getText().toString());

        doubleTap();
        // This is checked with no idling, so the toggle happens during touch dispatch.
        assertFalse(player.isPlaying());
        assertFalse(controls.playPauseView.playing);
        assertFalse(keepsScreenOn());
        doubleTap();
        assertTrue(player.isPlaying());

        controls.playPauseView.performClick();
        assertFalse(player.isPlaying());
    }

    @Test
    public void releasingTheSeekBarSeeks() {
        View bar = controls.progressSeekBar;
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() / 2f, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        int target = controls.progressSeekBar.getProgress();
        // Tapping the middle of a bar that spans the 65 000 ms clip lands near 32 500, and the
        // wide bounds absorb the bar's padding.
        assertTrue(target > 20_000 && target < 45_000);
        // The player seeks exactly to the bar's progress, and the label is formatted from the same
        // value.
        assertEquals(target, player.getCurrentPosition());
        assertEquals(TimeUtils.formatDuration(target), controls.tvProgress.getText().toString());
    }

    @Test
    public void speedMenuSetsSpeedAndCaption() {
        controls.playPauseView.performClick();
        controls.tvSpeed.performClick();
        // RecyclerView has no view holders before a layout pass, so the menu list is given time to
        // lay out.
        ShadowLooper.idleMainLooper(50, MILLISECONDS);
        controls.speedList.findViewHolderForAdapterPosition(1).itemView.performClick(); // 1.5X
        assertEquals("1.5X", controls.tvSpeed.getText().toString());
        // Read back through SpeedMediaPlayer, which returns the params last set.
        assertEquals(1.5f, player.mediaPlayer.getPlaybackParams().getSpeed(), 0f);
    }

    @Test
    public void fullScreenButtonEntersAndLeavesFullScreen() {
        View content = activity.findViewById(android.R.id.content);
        controls.fullScreenImage.performClick();
        // Entering full screen moves the container under the activity's content view and requests
        // landscape.
        assertSame(content, player.fullScreenContainer.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        controls.fullScreenImage.performClick();
        // Leaving full screen puts the container back under the player and requests portrait.
        assertSame(player, player.fullScreenContainer.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void aVerticalDragOnTheLeftHalfAfterASeekChangesBrightness() {
        // First a horizontal drag of 200 px, then a 100 px upward drag at x = 80.
        drag(100, 100, 300, 100); // a seek
        drag(80, 120, 80, 20);
        // A window's screenBrightness defaults to −1, meaning no override, so a non-negative value
        // means one was set.
        assertTrue(activity.getWindow().getAttributes().screenBrightness >= 0);
    }

    boolean keepsScreenOn() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    void drag(float fromX, float fromY, float toX, float toY) {
        View v = player.getController();
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            // The drag moves in five equal steps 20 ms apart, so drag(100, 100, 300, 100) moves x
            // through 140, 180, 220, 260 and 300.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, fromY + (toY - fromY) * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    void doubleTap() {
        View v = player.getController();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Two taps of 10 ms each at the controller's centre, with the second down 90 ms after the
        // first up.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 110, MotionEvent.ACTION_UP, x, y, 0));
    }
}
