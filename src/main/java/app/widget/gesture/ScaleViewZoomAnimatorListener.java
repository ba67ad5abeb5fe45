/*
 * Applies each frame of a zoom animation to ScaleView. It sets scale, tranX and tranY directly
 * from the animator's named values and recomputes minTranX/minTranY from the new scale before
 * redrawing.
 */
package app.widget.gesture;

import android.animation.ValueAnimator;

import com.jalvenor.implement.mvvm.view.widget.ScaleView;

public class ScaleViewZoomAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ScaleView view;

    public ScaleViewZoomAnimatorListener(ScaleView view) {
        this.view = view;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.currentScale = (float) animator.getAnimatedValue("scale");
        // minTranX is width × (1 − scale): with width 1000 and scale 2 it is -1000, the lowest
        // translation at which the scaled content's right edge still meets the view's edge.
        view.minTranX = view.viewWidth - view.viewWidth * view.currentScale;
        view.minTranY = view.viewHeight - view.viewHeight * view.currentScale;
        view.tranX = (float) animator.getAnimatedValue("tranX");
        view.tranY = (float) animator.getAnimatedValue("tranY");
        view.invalidate();
    }

}
