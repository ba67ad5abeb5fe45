/*
 * Draws its children zoomed and panned. Pinch, gesture and animator listeners built with this view
 * read and write its public scale, focus and translation fields. dispatchDraw clamps tranX into
 * [minTranX, 0] and tranY into [minTranY, 0], then translates before scaling, so a content point p
 * is drawn at tran + currentScale * p. dispatchTouchEvent feeds every event to both detectors.
 * animateScale and animateRebound reuse the two animators created in the constructor.
 */
package com.jalvenor.implement.mvvm.view.widget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import app.widget.gesture.ScaleViewGestureListener;
import app.widget.gesture.ScaleViewPanAnimatorListener;
import app.widget.gesture.ScaleViewScaleListener;
import app.widget.gesture.ScaleViewZoomAnimatorListener;

public class ScaleView extends FrameLayout {
    public float minScale = 1.0f;
    public float maxScale = 2.0f;
    public int viewWidth;
    public int viewHeight;
    /**
     * Starts at minScale, 1, which dispatchTouchEvent treats as not zoomed.
     */
    public float currentScale = minScale;
    public float focusX;
    public float focusY;
    public float minTranX;
    public float minTranY;
    public float tranX;
    public float tranY;
    public GestureDetectorCompat gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public ValueAnimator scaleAnimator;
    public ValueAnimator reboundAnimator;

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetectorCompat(context, new ScaleViewGestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleViewScaleListener(this));
        scaleAnimator = new ValueAnimator();
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        scaleAnimator.addUpdateListener(new ScaleViewZoomAnimatorListener(this));
        reboundAnimator = new ValueAnimator();
        reboundAnimator.setInterpolator(new DecelerateInterpolator(2));
        reboundAnimator.addUpdateListener(new ScaleViewPanAnimatorListener(this));
    }

    /**
     * Animates from scale to tapScale while moving the translation to focus * (1 - tapScale),
     * which keeps the focus point where it is on screen. Example: focusX 300 at tapScale 2 gives
     * tranX -300, and -300 + 2 * 300 = 300. A ValueAnimator sets no properties itself, so the
     * names only key getAnimatedValue in the update listener.
     */
    public static void animateScale(ScaleView scv, float scale, float tapScale) {
        float focusX = scv.focusX;
        float focusY = scv.focusY;
        PropertyValuesHolder scaleHolder = PropertyValuesHolder.ofFloat(
                "scale",
                scale,
                tapScale
        );
        PropertyValuesHolder panXHolder = PropertyValuesHolder.ofFloat(
                "tranX",
                scv.tranX,
                focusX - focusX * tapScale
        );
        PropertyValuesHolder panYHolder = PropertyValuesHolder.ofFloat(
                "tranY",
                scv.tranY,
                focusY - focusY * tapScale
        );
        scv.scaleAnimator.setValues(scaleHolder, panXHolder, panYHolder);
        scv.scaleAnimator.setDuration(300);
        scv.scaleAnimator.start();
    }

    public static void animateRebound(ScaleView scv, float startX, float startY) {
        PropertyValuesHolder panXHolder = PropertyValuesHolder.ofFloat(
                "tranX",
                startX,
                0
        );
        PropertyValuesHolder panYHolder = PropertyValuesHolder.ofFloat(
                "tranY",
                startY,
                0
        );
        scv.reboundAnimator.setValues(panXHolder, panYHolder);
        // The duration in milliseconds is half the larger offset: startX -400 and startY -100 give
        // 200 ms, and a zero offset gives 0.
        scv.reboundAnimator.setDuration((long) (Math.max(Math.abs(startX), Math.abs(startY)) / 2));
        scv.reboundAnimator.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored from the measured size: in a vertical list the height spec is unspecified (0).
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (tranX > 0) tranX = 0;
        if (tranX < minTranX) tranX = minTranX;
        if (tranY > 0) tranY = 0;
        if (tranY < minTranY) tranY = minTranY;

        // Only drawing is transformed; children keep the layout positions that touch hit-testing
        // uses.
        canvas.save();
        canvas.translate(tranX, tranY);
        canvas.scale(currentScale, currentScale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // While the scale is 1 the parent may still take the gesture, for example to
                // scroll; once zoomed in, this view keeps it.
                getParent().requestDisallowInterceptTouchEvent(currentScale > 1);
                break;
            }
            // A second finger always claims the gesture so the pinch is not stolen.
            case MotionEvent.ACTION_POINTER_2_DOWN: {
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
        }
        // Both detectors run before super so the || below cannot skip them.
        boolean scaleHandled = scaleDetector.onTouchEvent(event);
        boolean gestureHandled = gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event) || scaleHandled || gestureHandled;
    }
}
