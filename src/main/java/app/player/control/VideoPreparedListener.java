/*
 * When the media is prepared, notifies the play listener. It then passes the video duration to the
 * controller, which sets the progress bar range and both duration labels.
 */
package app.player.control;

import android.media.MediaPlayer;

import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MPVideoView view;

    public VideoPreparedListener(MPVideoView view) {
        this.view = view;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (view.playListener != null) {
            view.playListener.onPrepared();
        }
        view.controller.setDuration(view.getDuration());
    }
}
