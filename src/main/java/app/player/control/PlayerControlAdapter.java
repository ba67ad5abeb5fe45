/*
 * Implements the empty listener interface only so ControlView can reach the video view, which
 * every caller gets by casting eventListener back to this type.
 */
package app.player.control;

import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;

public class PlayerControlAdapter implements ControlView.ControlEventListener {
    public final MPVideoView view;

    public PlayerControlAdapter(MPVideoView view) {
        this.view = view;
    }
}
