/*
 * Robolectric tests for ScaleView inside item_image_details, with a blank 300×400 bitmap on its
 * icon as content. Gestures are built from raw MotionEvents: doubleTap sends two short taps, and
 * obtain2 builds a two-finger event centred on (160, 160). Each test reads the view's
 * currentScale, tranX and tranY fields directly. All positions follow screen = content ×
 * currentScale + tran, and looper idles let the zoom animations run to their end.
 */
package com.jalvenor.implement.mvvm.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.ScaleImageBinding;

@RunWith(RobolectricTestRunner.class)
public class ScaleViewTest {

    private Activity activity;
    private ScaleImageBinding binding;
    private ScaleView sv;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        binding = DataBindingUtil.setContentView(activity, R.layout.item_image_details);
        binding.icon.setImageBitmap(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888));
        idle(100);
        sv = binding.scaleView;
    }

    @Test
    public void doubleTapZoomsToTwiceAroundTheTapAndBack() {
        doubleTap(100, 150);
        idle(500);
        assertEquals(2f, sv.currentScale, 0f);
        // The tapped point stays put: 100 * 2 + tranX == 100.
        assertEquals(-100f, sv.tranX, 0.01f);
        // The same holds for y: 150 * 2 − 150.
        assertEquals(-150f, sv.tranY, 0.01f);

        // Keeps the second double tap apart in time from the first.
        idle(500);
        doubleTap(100, 150);
        idle(500);
        assertEquals(1f, sv.currentScale, 0f);
        assertEquals(0f, sv.tranX, 0.01f);
        assertEquals(0f, sv.tranY, 0.01f);
    }

    @Test
    public void insideAVerticalListAZoomedViewPansVertically() {
        // The gallery's list measures its rows with an unspecified height.
        View row = binding.getRoot();
        ((ViewGroup) row.getParent()).removeView(row);
        // The row was detached from the activity's content above because a view that still has a
        // parent cannot be added to another.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        activity.setContentView(list);
        idle(100);

        doubleTap(100, 150);
        idle(500);
        // Drawing is called by hand so that tranY is read after a draw pass has run.
        sv.draw(new Canvas());
        assertEquals(-150f, sv.tranY, 0.01f);
        long t = SystemClock.uptimeMillis();
        // Events go to the list, which could claim a vertical drag as a scroll of its own.
        list.dispatchTouchEvent(obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, 150 - i * 20));
        }
        sv.draw(new Canvas());
        // The finger rose 100 px in five 20 px steps, so the content should follow from −150 to
        // about −250. The 10 px tolerance covers part of the move not reaching the pan.
        assertEquals(-250f, sv.tranY, 10f);
    }

    @Test
    public void pinchStaysBetweenOneAndTwo() {
        // Two fingers on a diagonal spreading apart, far past 2x, then closing far past 1x.
        float[] spread = {100, 150, 200, 300, 400, 500};
        long down = SystemClock.uptimeMillis();
        long t = down;
        // Pointer 0 starts where obtain2 puts it for the first spread: 160 − 50 = 110 on both
        // axes.
        sv.dispatchTouchEvent(obtain(t, t, MotionEvent.ACTION_DOWN, 160 - spread[0] / 2, 160 - spread[0] / 2));
        // Pointer index 1 is packed into the action bits, which announces the second finger.
        sv.dispatchTouchEvent(obtain2(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), spread[0]));
        // The span grows fivefold, from 100 to 500, which would carry the scale far past 2 without
        // an upper bound.
        for (float s : spread) {
            t += 20;
            sv.dispatchTouchEvent(obtain2(down, t, MotionEvent.ACTION_MOVE, s));
            assertTrue(sv.currentScale >= 1f && sv.currentScale <= 2f);
        }
        assertEquals(2f, sv.currentScale, 0f);
        // Closing from 500 back to 100 shrinks the span by the same factor, which from the capped
        // 2 would give 0.4 without the lower bound.
        for (int i = spread.length - 1; i >= 0; i--) {
            t += 20;
            sv.dispatchTouchEvent(obtain2(down, t, MotionEvent.ACTION_MOVE, spread[i]));
            assertTrue(sv.currentScale >= 1f && sv.currentScale <= 2f);
        }
        assertEquals(1f, sv.currentScale, 0f);
    }

    @Test
    public void aPinchWhileZoomedKeepsTheContentUnderTheFingers() {
        doubleTap(100, 150); // scale 2, tran (-100, -150): content (130, 155) lies under (160, 160)
        idle(500);
        long t = SystemClock.uptimeMillis();
        // This matches obtain2's first pointer for spread 300 (160 − 150 = 10), and the second
        // finger goes to (310, 310).
        sv.dispatchTouchEvent(obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10));
        sv.dispatchTouchEvent(obtain2(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300));
        // The span shrinks to 225/300 of its start, and the test only requires the scale to have
        // dropped below 1.8.
        for (float spread : new float[] {260, 225}) {
            sv.dispatchTouchEvent(obtain2(t, t += 20, MotionEvent.ACTION_MOVE, spread));
        }
        assertTrue(sv.currentScale < 1.8f);
        // Solving screen = content × scale + tran for the content under screen point 160. Before
        // the pinch this gives (160 + 100) / 2 = 130 and (160 + 150) / 2 = 155, and both must
        // still hold.
        assertEquals(130f, (160 - sv.tranX) / sv.currentScale, 0.5f);
        assertEquals(155f, (160 - sv.tranY) / sv.currentScale, 0.5f);
    }

    private void doubleTap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        sv.dispatchTouchEvent(obtain(t, t, MotionEvent.ACTION_DOWN, x, y));
        sv.dispatchTouchEvent(obtain(t, t + 50, MotionEvent.ACTION_UP, x, y));
        // The second down comes 100 ms after the first up, inside Android's default 300 ms
        // double-tap timeout.
        sv.dispatchTouchEvent(obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y));
        sv.dispatchTouchEvent(obtain(t + 150, t + 200, MotionEvent.ACTION_UP, x, y));
    }

    private static MotionEvent obtain(long down, long t, int action, float x, float y) {
        return MotionEvent.obtain(down, t, action, x, y, 0);
    }

    /** Two fingers at centre (160, 160) -/+ half of {@code spread} on both axes. */
    private static MotionEvent obtain2(long down, long t, int action, float spread) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = coords[i].y = 160 + (i == 0 ? -spread : spread) / 2;
            coords[i].pressure = coords[i].size = 1;
        }
        return MotionEvent.obtain(down, t, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
