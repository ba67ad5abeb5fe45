/*
 * Forwards the media player's prepared event to the view's play listener as onReady, and does
 * nothing when no listener is set.
 */
package app.player.control;

import android.media.MediaPlayer;

import com.jalvenor.implement.mvvm.view.widget.player.MPVV;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MPVV view;

    public PreparedListener(MPVV view) {
        this.view = view;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (view.playListener != null) {
            view.playListener.onReady();
        }
    }
}
