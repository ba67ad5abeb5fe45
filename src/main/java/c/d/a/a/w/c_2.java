/*
 * Animator listener that, once the animation ends, changes the radius in a circular reveal
 * widget's reveal info and stores that info back on the widget.
 */
package c.d.a.a.w;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class c_2 extends AnimatorListenerAdapter {

    public final CircularRevealWidget a;

    public c_2(FabTransformationBehavior fabTransformationBehavior,
               CircularRevealWidget circularRevealWidget) {
        a = circularRevealWidget;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // 动画结束后将揭示半径设为最大值
        CircularRevealWidget.RevealInfo revealInfo = a.getRevealInfo();
        // Float.MAX_VALUE is the library's invalid radius, so the widget stops clipping to a
        // circle.
        revealInfo.radius = Float.MAX_VALUE;
        a.setRevealInfo(revealInfo);
    }
}
