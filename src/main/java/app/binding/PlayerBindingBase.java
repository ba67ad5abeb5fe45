/*
 * Holds the player layout's views: two plain views, a progress bar, a play/pause view and the
 * video view, all set once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.mvvm.view.widget.player.MPVV;
import com.jalvenor.implement.mvvm.view.widget.player.PlayPauseView;

public abstract class PlayerBindingBase extends ViewDataBinding {

    public final View topView;
    public final ProgressBar progressBar;
    public final PlayPauseView playPauseView;
    public final View bottomView;
    public final MPVV videoView;

    /**
     * Parameter order is top view, progress bar, play/pause view, bottom view, then video view;
     * callers must follow it, not slot order.
     */
    public PlayerBindingBase(Object obj, View view, int i, View bvTop, ProgressBar pb, PlayPauseView ppvMain, View bvBottom, MPVV vvMain) {
        super(obj, view, i);
        this.topView = bvTop;
        this.progressBar = pb;
        this.playPauseView = ppvMain;
        this.bottomView = bvBottom;
        this.videoView = vvMain;
    }
}
