/*
 * Forwards play and pause taps on the PlayPauseView button to the video view through the
 * controller's event listener, and does nothing while no listener is set.
 */
package app.player.control;

import com.jalvenor.implement.mvvm.view.widget.player.PlayPauseView;

public class PlayPauseListener implements PlayPauseView.OnPlayPauseListener {
    public final ControlView controller;

    public PlayPauseListener(ControlView controller) { this.controller = controller; }

    @Override
    public void play() {
        if (controller.eventListener != null) {
            ((PlayerControlAdapter) controller.eventListener).view.play();
        }
    }

    @Override
    public void pause() {
        if (controller.eventListener != null) {
            ((PlayerControlAdapter) controller.eventListener).view.pause();
        }
    }
}
