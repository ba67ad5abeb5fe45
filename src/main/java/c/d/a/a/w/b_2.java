/*
 * Animator listener that lends a drawable to a circular reveal widget for the life of one
 * animation: the drawable becomes the widget's reveal overlay when the animation starts and is
 * cleared to null when it ends.
 */
package c.d.a.a.w;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class b_2 extends AnimatorListenerAdapter {

    public final CircularRevealWidget a;
    public final Drawable b;

    public b_2(FabTransformationBehavior fabTransformationBehavior, CircularRevealWidget circularRevealWidget,
               Drawable drawable) {
        a = circularRevealWidget;
        b = drawable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        a.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        a.setCircularRevealOverlayDrawable(b);
    }
}
