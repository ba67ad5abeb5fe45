/*
 * Forwards the media player's completion event to the view's play listener as onComplete, and does
 * nothing when no listener is set.
 */
package app.player.control;

import android.media.MediaPlayer;

import com.jalvenor.implement.mvvm.view.widget.player.MPVV;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final MPVV view;

    public CompletionListener(MPVV view) {
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (view.playListener != null) {
            view.playListener.onComplete();
        }
    }
}
