/*
 * Custom view that paints its own play or pause icon in white with no image resources. The shape
 * is chosen in onDraw from the playing flag alone. play() and pause() set the flag and redraw, and
 * the click listener set by setPlayPauseListener calls them before telling the listener.
 */
package com.jalvenor.implement.mvvm.view.widget.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Play/pause button: two bars while playing, a triangle otherwise. A tap flips the state and tells
 * the listener; play() and pause() only change what it shows.
 */
public class PlayPauseView extends View {
    /**
     * Public and writable; setting it directly does not redraw, unlike play() and pause().
     */
    public boolean playing;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void play() {
        playing = true;
        invalidate();
    }

    public void pause() {
        playing = false;
        invalidate();
    }

    public void setPlayPauseListener(OnPlayPauseListener listener) {
        // Replaces any earlier click listener. The listener passed here must not be null, or the
        // first tap throws.
        setOnClickListener(v -> {
            // The icon flips before the listener runs, so the listener already sees the new state.
            if (playing) {
                pause();
                listener.pause();
            } else {
                play();
                listener.play();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All shapes are fractions of the current size; on a 100 by 100 view the bars span x 25-42
        // and 58-75, y 20-80.
        float w = getWidth(), h = getHeight();
        if (playing) {
            canvas.drawRect(w * 0.25f, h * 0.2f, w * 0.42f, h * 0.8f, paint);
            canvas.drawRect(w * 0.58f, h * 0.2f, w * 0.75f, h * 0.8f, paint);
        } else {
            // A new Path on each draw; on a 100 by 100 view the triangle has corners (30,20),
            // (80,50) and (30,80), pointing right.
            Path path = new Path();
            path.moveTo(w * 0.3f, h * 0.2f);
            path.lineTo(w * 0.8f, h * 0.5f);
            path.lineTo(w * 0.3f, h * 0.8f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public interface OnPlayPauseListener {
        void play();

        void pause();
    }
}
