/*
 * Handles a choice in the speed menu. It moves the single checked mark in the adapter, updates the
 * speed button label and closes the menu, then stores the matching speedValues entry on the video
 * view.
 */
package app.player.control;

import android.view.View;

import app.base.BaseRecyclerAdapter;
import app.binding.TextBinding;

import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;

public class SpeedItemListener implements BaseRecyclerAdapter.OnItemClickListener<String, TextBinding> {
    public final ControlView controller;
    public final SpeedAdapter adapter;

    public SpeedItemListener(ControlView controller, SpeedAdapter adapter) {
        this.controller = controller;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, TextBinding binding, String data, int position) {
        int oldUnchecked = adapter.selectedPosition;
        int newChecked = position;
        // Clicking the row that is already selected skips the check updates but still relabels,
        // closes the menu and applies the speed.
        if (newChecked != oldUnchecked) {
            // uncheck the old checked
            adapter.checkedStates.set(oldUnchecked, false);
            adapter.notifyItemChanged(adapter.selectedPosition);
            // check the new clicked
            adapter.checkedStates.set(newChecked, true);
            adapter.notifyItemRangeChanged(newChecked, 1);
            adapter.selectedPosition = newChecked;
        }

        // Index 3 is 1.0X, so at normal speed the button shows its default text instead of a rate.
        if (position == 3) {
            controller.binding.tvSpeed.setText("倍速");
        } else {
            controller.binding.tvSpeed.setText(data);
        }
        controller.hideSpeedMenu();
        if (controller.eventListener != null) {
            float speed = controller.speedValues[position];
            PlayerControlAdapter pcListener = (PlayerControlAdapter) controller.eventListener;
            MPVideoView videoView = pcListener.view;
            videoView.speed = speed;
            // 正在播放时立即应用倍速
            if (videoView.mediaPlayer.isPlaying()) {
                MPVideoView.changeSpeed(videoView, videoView.speed);
            }
        }
    }
}
