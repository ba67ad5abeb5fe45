/*
 * Animator update listener that invalidates the stored view on every animation frame, so the view
 * redraws with the animator's current values on each tick.
 */
package c.d.a.a.w;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class a implements ValueAnimator.AnimatorUpdateListener {

    public final View a;

    public a(FabTransformationBehavior fabTransformationBehavior, View view) {
        this.a = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        a.invalidate();
    }
}
