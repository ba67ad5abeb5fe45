/*
 * Records the new video size on the view and sizes the video to its target area. In full screen
 * (state 11) the area is the whole screen: its dimensions are passed swapped for a video wider
 * than tall, and unswapped otherwise. In any other state the view's own size is used.
 */
package app.player.control;

import android.media.MediaPlayer;

import app.state.AppState;

import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;

public class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final MPVideoView view;

    public VideoSizeChangedListener(MPVideoView view) {
        this.view = view;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        view.videoWidth = width;
        view.videoHeight = height;
        // 11: full screen
        if (view.screenState == 11) {
            if (width > height) {
                view.layoutVideo(AppState.screenHeight, AppState.screenWidth);
            } else {
                view.layoutVideo(AppState.screenWidth, AppState.screenHeight);
            }
        } else {
            view.layoutVideo(view.getWidth(), view.getHeight());
        }
    }
}
