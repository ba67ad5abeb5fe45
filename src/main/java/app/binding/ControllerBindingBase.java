/*
 * Holds typed references to the controller layout's views (top and bottom bars, lock and speed
 * panels, seek bars and text views) and inflates that layout. Each field is final and is set once
 * by the constructor from views a subclass has already found. The static inflate() goes through
 * DataBindingUtil, which creates the concrete binding for the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.view.widget.player.PlayPauseView;

public abstract class ControllerBindingBase extends ViewDataBinding {

    /**
     * The root ConstraintLayout, which ControllerBinding takes from slot 0.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout bottomLayout;
    public final FrameLayout lockLayout;
    public final FrameLayout speedLayout;
    public final FrameLayout topLayout;
    public final ImageView backImage;
    public final ImageView fullScreenImage;
    public final ImageView lockImage;
    public final LinearLayout brightnessAlert;
    public final LinearLayout progressAlert;
    public final LinearLayout volumeAlert;
    public final PlayPauseView playPauseView;
    public final RecyclerView speedList;
    /**
     * Playback position bar, kept apart from the brightness and volume bars shown in their alert
     * panels.
     */
    public final SeekBar progressSeekBar;
    public final SeekBar brightnessSeekBar;
    public final SeekBar volumeSeekBar;
    /**
     * Text view mapped from the layout id tv.
     */
    public final TextView tvCenter;
    public final TextView tvAlertDuration;
    public final TextView tvAlertProgress;
    public final TextView tvDuration;
    public final TextView tvProgress;
    public final TextView tvSpeed;
    public final TextView tvTitle;

    /**
     * The int i is passed to ViewDataBinding as the count of observed local fields, and
     * ControllerBinding passes 0. The parameters tvDuration2 and tvProgress2 fill the alert text
     * fields, and the unsuffixed tvDuration and tvProgress fill the bar's texts.
     */
    public ControllerBindingBase(Object obj, View view, int i, ConstraintLayout rootLayout, ConstraintLayout bottomLayout, FrameLayout lockLayout, FrameLayout speedLayout, FrameLayout topLayout, ImageView backImage, ImageView fulLScreenImage, ImageView lockImage, LinearLayout brightnessAlert, LinearLayout progressAlert, LinearLayout volumeAlert, PlayPauseView playPauseView, RecyclerView rvSpeed, SeekBar seekBar, SeekBar brightnessSeekBar, SeekBar volumeSeekBar, TextView tvCenter, TextView tvDuration2, TextView tvProgress2, TextView tvDuration, TextView tvProgress, TextView tvSpeed, TextView tvTitle) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.lockLayout = lockLayout;
        this.speedLayout = speedLayout;
        this.topLayout = topLayout;
        this.backImage = backImage;
        this.fullScreenImage = fulLScreenImage;
        this.lockImage = lockImage;
        this.brightnessAlert = brightnessAlert;
        this.progressAlert = progressAlert;
        this.volumeAlert = volumeAlert;
        this.playPauseView = playPauseView;
        this.speedList = rvSpeed;
        this.progressSeekBar = seekBar;
        this.brightnessSeekBar = brightnessSeekBar;
        this.volumeSeekBar = volumeSeekBar;
        this.tvCenter = tvCenter;
        this.tvAlertDuration = tvDuration2;
        this.tvAlertProgress = tvProgress2;
        this.tvDuration = tvDuration;
        this.tvProgress = tvProgress;
        this.tvSpeed = tvSpeed;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the new view is added to
     * root or only takes its layout parameters.
     */
    public static ControllerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mp_controller, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
