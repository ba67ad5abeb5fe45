/*
 * Handles gestures for DragFloatActionView. A confirmed single tap on firstImage calls
 * listener.onHide and one on secondImage calls listener.onShow, each only when a listener is set.
 * A scroll moves the whole view so it follows the finger. The code reads view.touchedView and
 * touchDownX/touchDownY but does not set them.
 */
package app.widget.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalvenor.implement.mvvm.view.widget.DragFloatActionView;

public class DragFloatGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final DragFloatActionView view;

    public DragFloatGestureListener(DragFloatActionView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown tells GestureDetector to keep tracking, so the later tap and
        // scroll callbacks are delivered.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (view.touchedView == view.binding.firstImage) {
            if (view.listener != null) {
                view.listener.onHide();
            }
        } else if (view.touchedView == view.binding.secondImage) {
            if (view.listener != null) {
                view.listener.onShow();
            }
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The position is the start position plus the total displacement since the down event, not
        // a per-step delta. For example, touchDownX 100 with the finger 30 px to the right gives x
        // 130.
        float x = e2.getX() - e1.getX();
        float y = e2.getY() - e1.getY();
        view.setX(view.touchDownX + x);
        view.setY(view.touchDownY + y);
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
