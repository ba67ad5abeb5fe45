/*
 * Polls playback every 200 ms and reports the current position to the view's progress listener.
 * Polling starts when some other code sends the first message.
 */
package app.player.control;

import android.os.Handler;
import android.os.Message;

import com.jalvenor.implement.mvvm.view.widget.player.MPVV;

public class ProgressHandler extends Handler {
    public final MPVV view;

    public ProgressHandler(MPVV view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (view.mediaPlayer != null) {
            if (view.mediaPlayer.isPlaying()) {
                int p = view.mediaPlayer.getCurrentPosition();
                if (view.progressListener != null) {
                    view.progressListener.onProgress(p);
                }
            }
            // Polling continues after a pause and stops only once mediaPlayer is null, when no new
            // message is posted.
            view.progressHandler.sendEmptyMessageDelayed(0, 200);
        }
    }
}
