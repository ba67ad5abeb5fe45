package app.widget.banner;

import android.view.View;

import com.melvitix.tool.widget.banner.Banner;

public class BannerAutoScrollTask implements Runnable {

    public final Banner banner;

    public BannerAutoScrollTask(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // Jumps to currentPosition without animation. Then it runs the transformer on item 3 as a
        // page one full step away.
        banner.setCurrentItem(banner.currentPosition, false);

        View v = banner.items.get(3).container;
        banner.pageTransformer.transformPage(v, 1.0f);
    }
}
