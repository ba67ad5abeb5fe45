/*
 * Advances the banner one page for each message whose what is 1, then calls scheduleNextPage so
 * the cycle repeats; other messages are ignored.
 */
package app.widget.banner;

import android.os.Handler;
import android.os.Message;

import com.melvitix.tool.widget.banner.Banner;

public class BannerHandler extends Handler {

    public final Banner banner;

    public BannerHandler(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what != 1)
            return;

        int next = banner.currentPosition + 1;
        if (banner.items == null)
            return;
        // With 7 items, next of 6 is not below 6, so the pager jumps to 2 without animation and
        // then animates to 3.
        if (next < banner.items.size() - 1) {
            banner.setCurrentItem(next);
        } else {
            banner.setCurrentItem(2, false);// 第二个，假装成第0个
            banner.setCurrentItem(3);// 第三个，类似第0个的下一个
        }
        banner.scheduleNextPage();
    }
}
