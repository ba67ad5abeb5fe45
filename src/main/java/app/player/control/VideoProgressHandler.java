/*
 * Polls the video every 200 ms and sends the current position to the progress listener and to the
 * control view. The control's progress bar therefore follows playback unless a drag is in
 * progress.
 */
package app.player.control;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;

public class VideoProgressHandler extends Handler {
    public final MPVideoView view;

    public VideoProgressHandler(MPVideoView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Logs the activity's class name on every tick.
        Log.d("onProgress", view.activity.getLocalClassName());
        if (view.mediaPlayer != null) {
            if (view.mediaPlayer.isPlaying()) {
                int p = view.mediaPlayer.getCurrentPosition();
                if (view.progressListener != null) {
                    view.progressListener.onProgress(p);
                }
                view.controller.setProgress(p);
            }
            // Reposts itself after a pause too, and stops only once mediaPlayer is null.
            view.progressHandler.sendEmptyMessageDelayed(0, 200);
        }
    }
}
