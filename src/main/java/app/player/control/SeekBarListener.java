/*
 * Links the progress SeekBar to the controller's time labels and to the player's position.
 */
package app.player.control;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import app.util.TimeUtils;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ControlView controller;

    public SeekBarListener(ControlView controller) { this.controller = controller; }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for programmatic setProgress calls alike, so both time labels
        // follow gesture seeking and player updates.
        String text = TimeUtils.formatDuration(progress);
        controller.binding.tvProgress.setText(text);
        controller.binding.tvAlertProgress.setText(text);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        controller.seeking = true;
        // While the thumb is held, auto-hide is cancelled and the seeking flag keeps player
        // updates from moving the bar.
        controller.handler.removeCallbacks(controller.hideRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        controller.seeking = false;
        controller.scheduleAutoHide();
        if (controller.eventListener != null) {
            int progress = seekBar.getProgress();
            PlayerControlAdapter adapter = (PlayerControlAdapter) controller.eventListener;
            MediaPlayer mediaPlayer = adapter.view.mediaPlayer;
            if (mediaPlayer != null) {
                // The seek happens only on release, with the bar's value in milliseconds.
                mediaPlayer.seekTo(progress);
            }
        }
    }
}
