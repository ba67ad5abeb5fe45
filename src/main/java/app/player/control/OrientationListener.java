/*
 * Watches the physical rotation of the device and keeps the video view's requestedOrientation in
 * step. When a new orientation replaces a different one that was already recorded, it enters or
 * leaves full screen, but only while system auto-rotate is on. Upside-down portrait is ignored.
 */
package app.player.control;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;

public class OrientationListener extends OrientationEventListener {
    public final MPVideoView view;

    public OrientationListener(MPVideoView view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        // A negative value is ORIENTATION_UNKNOWN, reported when the device lies flat, and is
        // skipped.
        if (degrees < 0) {
            return;
        }
        // Each orientation is matched within about 15 degrees either side of 0, 90, 180 or 270;
        // angles between the bands change nothing.
        if (degrees >= 345 || degrees <= 14) {
            // A first reading (negative requestedOrientation) or an unchanged orientation is only
            // recorded; a change back to portrait also exits full screen if auto-rotate is on.
            if (view.requestedOrientation < 0 || view.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                view.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                view.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                if (MPVideoView.isAutoRotateOn(view)) {
                    view.exitFullScreen();
                }
            }
        } else if (degrees >= 75 && degrees <= 104) {
            // A reading near 90 degrees is recorded as reverse landscape and enters full screen
            // when it replaces another orientation.
            if (view.requestedOrientation < 0 || view.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                view.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else {
                view.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                if (MPVideoView.isAutoRotateOn(view)) {
                    view.enterFullScreen();
                }
            }
        } else if (degrees >= 165 && degrees <= 194) {
            // 倒置竖屏时保持当前方向
        } else if (degrees >= 255 && degrees <= 284) {
            if (view.requestedOrientation < 0 || view.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                view.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                view.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                if (MPVideoView.isAutoRotateOn(view)) {
                    view.enterFullScreen();
                }
            }
        }
    }
}
