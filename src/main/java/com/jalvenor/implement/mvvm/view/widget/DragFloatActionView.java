/*
 * Turns a frame holding two images into a floating button that snaps to the nearer side edge of
 * its parent when a drag ends, and can tuck half of itself off that edge. The constructor sends
 * touches on both images to onTouch. onTouch snaps the view on release or cancel, then passes
 * every event to a gesture detector built with this view. onLayout records the parent size, and
 * every snap and hide target is computed from it. hideToEdge and showFromEdge toggle docked, and
 * each acts only in its own state.
 */
package com.jalvenor.implement.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import app.binding.DragActionBindingBase;
import app.widget.gesture.DragFloatGestureListener;

public class DragFloatActionView extends FrameLayout implements View.OnTouchListener {

    public GestureDetector gestureDetector;
    public DragListener listener;
    public DragActionBindingBase binding;
    /**
     * True while the view rests fully visible; hideToEdge runs only when it is true and
     * showFromEdge only when it is false.
     */
    public boolean docked = true;

    /**
     * Both stay 0 until the first layout, so any snap or hide before that computes against an
     * empty parent.
     */
    public int parentWidth;
    public int parentHeight;
    public View touchedView;
    /**
     * Overwritten on every touch event with this view's own position, not the pointer's.
     */
    public float touchDownX;
    public float touchDownY;
    public Context context;

    public DragFloatActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DragActionBindingBase.inflate(inflater, this, true);

        gestureDetector = new GestureDetector(context, new DragFloatGestureListener(this));

        binding.firstImage.setOnTouchListener(this);
        binding.secondImage.setOnTouchListener(this);
    }

    /**
     * Signed offset of the view's centre from the parent's horizontal centre. Example: in a parent
     * 1080 wide, a view 200 wide at x 300 gives 400 - 540 = -140, so onTouch snaps it left.
     */
    private float getDistanceX() {
        float leftDis = getX();
        float rightDis = leftDis + getWidth() / 2.0f;
        return rightDis - parentWidth / 2.0f;
    }

    /**
     * Returns how far the centre lies outside the band where the whole view fits, or 0 inside it.
     * Example: for height 200 in a parent 2000 high, y -50 gives -50 and y 1900 gives 100.
     */
    private float getDistanceY() {
        float topDis = getY();
        float centerYDis = topDis + getHeight() / 2.0f;
        float halfHeight = getHeight() / 2.0f;
        float bottomDis = parentHeight - getHeight() / 2.0f;

        if (centerYDis < halfHeight) {
            return centerYDis - halfHeight;
        } else if (centerYDis > bottomDis) {
            return centerYDis - bottomDis;
        }

        return 0;
    }

    // Slides a view resting against a side edge half out of the parent and dims it.
    public void hideToEdge() {
        if (!docked) {
            return;
        }
        // Runs only when the view sits exactly at x 0 or at parentWidth - width, so a view caught
        // mid-drag or mid-animation stays put.
        if (getX() != 0 && getX() != parentWidth - getWidth()) {
            return;
        }
        float center = getX() + getWidth() / 2.0f;
        float half = parentWidth / 2.0f;
        if (center == 0 || half == 0) {
            return;
        }
        float width = getWidth() * 0.5f;
        if (center < half) {
            animate().x(-width).setDuration(200).setInterpolator(new LinearInterpolator()).start();
        } else {
            animate().x(parentWidth - width).setDuration(200).setInterpolator(new LinearInterpolator()).start();
        }
        animate().alpha(0.5f).start();
        docked = false;
    }

    public void showFromEdge() {
        if (!docked) {
            if (getX() + getWidth() / 2.0f < parentWidth / 2.0f) {
                animate().x(0).setDuration(200).setInterpolator(new LinearInterpolator()).start();
            } else {
                animate().x(parentWidth - getWidth()).setDuration(200).setInterpolator(new LinearInterpolator()).start();
            }
            animate().alpha(1.0f).start();
            docked = true;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The parent's laid-out size: the parent has its frame before it lays out its children.
        ViewGroup parent = (ViewGroup) getParent();
        if (null != parent) {
            parentWidth = parent.getWidth();
            parentHeight = parent.getHeight();
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        touchedView = view;
        touchDownX = getX();
        touchDownY = getY();
        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            {
                // On release or cancel the view snaps to the nearer side with an overshoot; a
                // centre exactly on the middle leaves x unchanged.
                float disX = getDistanceX();
                if (disX < 0) {
                    animate().x(0).setDuration(600).setInterpolator(new OvershootInterpolator()).start();
                } else if (disX > 0) {
                    animate().x(parentWidth - getWidth()).setDuration(600).setInterpolator(new OvershootInterpolator()).start();
                }
            }

            {
                // Vertically, the view moves only if part of it sticks out above or below the
                // parent.
                float disY = getDistanceY();
                if (disY < 0) {
                    animate().y(0).setDuration(600).setInterpolator(new OvershootInterpolator()).start();
                } else if (disY > 0) {
                    animate().y(parentHeight - getHeight()).setDuration(600).setInterpolator(new OvershootInterpolator()).start();
                }
            }
        }

        // Every event, the release included, still reaches the gesture detector, whose answer
        // decides whether the touch is consumed.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    public void setOnClickListener(DragListener listener) {
        this.listener = listener;
    }

    public interface DragListener {
        void onShow();

        void onHide();
    }
}
