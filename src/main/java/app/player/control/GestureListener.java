/*
 * Turns touch gestures on the ControlView into player actions by writing directly into the
 * controller's public fields. A single tap toggles the control bars, and a double tap toggles play
 * and pause on both the button and the video. A scroll is first measured until it has moved more
 * than 8 pixels. After that it is locked to either horizontal seeking or vertical brightness or
 * volume, and ControlView.onTouchEvent completes it on ACTION_UP.
 */
package app.player.control;

import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ControlView controller;

    public GestureListener(ControlView controller) { this.controller = controller; }

    @Override
    public boolean onDown(MotionEvent e) {
        // Each new touch resets the direction and the accumulated distances, so an earlier drag
        // can't influence this one.
        controller.scrollMode = 0;
        controller.totalDeltaX = 0;
        controller.totalDeltaY = 0;
        // A touch that closes an open speed menu returns false, so the view receives none of the
        // rest of that gesture and it neither scrolls nor taps.
        if (controller.speedMenuOpen) {
            controller.hideSpeedMenu();
            return false;
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (controller.controlsVisible) {
            controller.hideControls();
        } else if (!controller.controlsVisible) {
            // Slides the bars back to their resting positions, which reverses the offsets applied
            // in hideControls.
            controller.binding.topLayout.animate().translationY(0).start();
            controller.binding.bottomLayout.animate().translationY(0).start();
            controller.binding.lockLayout.animate().translationX(0).start();
            // Clearing FLAG_FULLSCREEN shows the status bar again.
            controller.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            controller.controlsVisible = true;
            controller.scheduleAutoHide();
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // 如果播放/暂停view是播放状态
        if (controller.binding.playPauseView.playing) {
            // 把view切换成暂停状态
            controller.binding.playPauseView.pause();
            // 如果设置了监听器
            if (controller.eventListener != null) {
                // 暂停视频
                ((PlayerControlAdapter) controller.eventListener).view.pause();
            }
        }
        // 如果播放/暂停view是暂停状态
        else {
            // 把view切换成播放状态
            controller.binding.playPauseView.play();
            // 如果设置了监听器
            if (controller.eventListener != null) {
                // 播放视频
                ((PlayerControlAdapter) controller.eventListener).view.play();
            }
        }
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Mode 0 is the deciding phase: distance from the down point is added up, and the latest
        // touch point and bar values become the base for the drag.
        if (controller.scrollMode == 0) {
            controller.totalDeltaX += Math.abs(e2.getX() - e1.getX());
            controller.totalDeltaY += Math.abs(e2.getY() - e1.getY());
            controller.touchX = e2.getX();
            controller.touchY = e2.getY();
            // Once either total passes 8 pixels the larger axis wins: totals of X 10 and Y 4 give
            // mode 1 (seek), while X 3 and Y 9 give mode 2.
            if (controller.totalDeltaX > 8 || controller.totalDeltaY > 8) {
                if (controller.totalDeltaX > controller.totalDeltaY) {
                    controller.scrollMode = 1;
                } else {
                    controller.scrollMode = 2;
                }
            }
            controller.progress = controller.binding.progressSeekBar.getProgress();
            controller.brightness = controller.binding.brightnessSeekBar.getProgress();
            controller.volume = controller.binding.volumeSeekBar.getProgress();
        } else {
            float x = e2.getX();
            float y = e2.getY();
            if (controller.scrollMode == 1) {
                controller.binding.progressAlert.setVisibility(View.VISIBLE);
                int width = controller.getWidth();
                // One full-width swipe spans at most 300000 ms: a 20 minute video still moves at
                // most 5 minutes per width, while a 2 minute video moves its full length.
                int totalDuration = Math.min(controller.duration, 300000);
                // Dragging right adds time: on a view 1080 wide with a span of 300000, a finger
                // 540 pixels right of touchX gives progress + 150000; the result is then clamped
                // to 0..duration.
                int progress = (int) (controller.progress - (controller.touchX - x) / width * totalDuration);
                if (progress < 0) {
                    controller.binding.progressSeekBar.setProgress(0);
                } else {
                    controller.binding.progressSeekBar.setProgress(Math.min(progress, controller.duration));
                }
            } else if (controller.scrollMode == 2) {
                int width = controller.getWidth();
                int height = controller.getHeight();
                // The half of the screen where the drag was decided picks the target: the left
                // half controls brightness and the right half controls volume.
                if (controller.touchX < width / 2f) {
                    controller.binding.brightnessAlert.setVisibility(View.VISIBLE);
                    // Dragging up raises the value, and a drag across the full height changes it
                    // by 255; the result is clamped to 0..255.
                    int brightness = (int) (controller.brightness + (controller.touchY - y) / height * 255);
                    if (brightness < 0) {
                        brightness = 0;
                    } else {
                        brightness = Math.min(brightness, 255);
                    }
                    controller.binding.brightnessSeekBar.setProgress(brightness);
                    Window window = controller.activity.getWindow();
                    WindowManager.LayoutParams params = window.getAttributes();
                    // Sets brightness only for this activity's window, on a 0..1 scale, for
                    // example 128 / 255 is about 0.5.
                    params.screenBrightness = brightness / 255f;
                    window.setAttributes(params);
                } else {
                    controller.binding.volumeAlert.setVisibility(View.VISIBLE);
                    int volume = (int) (controller.volume + (controller.touchY - y) / height * 255);
                    if (volume < 0) {
                        volume = 0;
                    } else {
                        volume = Math.min(volume, 255);
                    }
                    controller.binding.volumeSeekBar.setProgress(volume);
                    AudioManager manager = (AudioManager) controller.context.getSystemService(Context.AUDIO_SERVICE);
                    int maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Converts the 0..255 bar back to stream steps, for example 128 / 255 * 15 =
                    // 7.5, which is truncated to 7; the flags value 0 shows no system volume UI.
                    manager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (volume / 255f * maxVolume), 0);
                }
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
