/*
 * On completion, tells the video view's play listener to stop and sets the control's play/pause
 * button back to paused. The button is reset even when no listener is set.
 */
package app.player.control;

import android.media.MediaPlayer;

import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MPVideoView view;

    public VideoCompletionListener(MPVideoView view) {
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (view.playListener != null) {
            view.playListener.onStop();
        }
        view.controller.setPlaying(false);
    }
}
