/*
 * Handles taps and drags for ScaleView, keeping its state in ScaleView fields shared with the
 * other listeners in this package. A touch-down stops a running rebound animation, and a double
 * tap animates between minScale and maxScale. A scroll pans by changing tranX/tranY, and a fling
 * starts a rebound animation with the fling velocity.
 */
package app.widget.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalvenor.implement.mvvm.view.widget.ScaleView;

public class ScaleViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final ScaleView view;

    public ScaleViewGestureListener(ScaleView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Cancelling on touch-down keeps a running rebound from moving the content while the
        // finger is down.
        view.reboundAnimator.cancel();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The tap point is stored as the focus before the animated zoom starts.
        view.focusX = e.getX();
        view.focusY = e.getY();
        // Above minScale, a double tap zooms fully out; at minScale or below, it zooms to
        // maxScale, so repeated double taps toggle between the two.
        if (view.currentScale > view.minScale) {
            ScaleView.animateScale(view, view.currentScale, view.minScale);
        } else {
            ScaleView.animateScale(view, view.currentScale, view.maxScale);
        }
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX is old position minus new since the last event, so subtracting moves content
        // with the finger: a 10 px move to the right gives distanceX -10 and tranX +10.
        view.tranX -= distanceX;
        view.tranY -= distanceY;
        view.invalidate();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        ScaleView.animateRebound(view, velocityX, velocityY);
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
