/*
 * Draws a centered row of count dots whose alphas follow the banner's scroll: fromPosition,
 * toPosition and offset are set from outside, then invalidate leads to onDraw. Height is always
 * twice size, and width comes from the measure spec.
 */
package app.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BannerIndicator extends View {

    public int width;

    public int height;

    public int color;

    public int size;

    public int padding;

    public int count;

    public int fromPosition;
    public int toPosition;
    public float offset;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BannerIndicator(Context context) {
        super(context);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int halfSize = size / 2;

        // Each dot spans halfSize and dots are padding apart, so size 20, count 3 and padding 8
        // give a row of 3*10 + 2*8 = 46.
        int realSize = (count - 1) * padding + halfSize * count;

        int totalWidthHalf = width / 2;
        int widthHalf = realSize / 2;

        // Dot fromPosition is weighted by offset and toPosition by 1 - offset; the rest stay dim.
        for (int i = 0; i < count; i++) {
            float alpha = i == fromPosition ? offset : i == toPosition ? 1 - offset : 0.3f;
            paint.setAlpha((int) (alpha * 255));
            // Continuing that example in a 200-wide view, the row starts at 100 - 23 = 77, and the
            // centers fall at 82, 100 and 118, each circle with radius 5.
            float cx = totalWidthHalf - widthHalf + i * (halfSize + padding) + halfSize / 2f;
            canvas.drawCircle(cx, height / 2f, halfSize / 2f, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        width = widthSize;
        height = size * 2;

        setMeasuredDimension(width, height);
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    public void setSize(int size) {
        this.size = size;
        this.height = size * 2;
        setMeasuredDimension(width, height);
        invalidate();
    }

    public void setPadding(int padding) {
        this.padding = padding;
        invalidate();
    }

    /**
     * Resets the fade state so that dot 0 is drawn at full alpha.
     */
    public void setCount(int count) {
        this.count = count;
        this.fromPosition = 0;
        this.toPosition = 1;
        this.offset = 1f;
        invalidate();
    }
}
