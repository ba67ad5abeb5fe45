/*
 * Makes every startScroll call last for duration milliseconds, 1000 by default, whatever duration
 * the caller asked for.
 */
package app.widget.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class BannerScroller extends Scroller {

    public int duration = 1000;

    public BannerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        startScroll(startX, startY, dx, dy, duration);
    }

    // 让ViewPager缓慢滚动
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Passing this.duration instead of the parameter is what overrides the requested time;
        // changing the field affects later scrolls.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
