/*
 * Applies each frame of a pan animation to ScaleView by adding one sixtieth of the animated
 * tranX/tranY values to the view's translation, then redrawing.
 */
package app.widget.gesture;

import android.animation.ValueAnimator;

import com.jalvenor.implement.mvvm.view.widget.ScaleView;

public class ScaleViewPanAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ScaleView view;

    public ScaleViewPanAnimatorListener(ScaleView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float tranX = (float) animator.getAnimatedValue("tranX");
        float tranY = (float) animator.getAnimatedValue("tranY");
        // The shift is added each frame, not set, so it accumulates: an animated value of 600
        // moves the content 10 px on that frame.
        view.tranX += (tranX / 60);
        view.tranY += (tranY / 60);
        view.invalidate();
    }

}
