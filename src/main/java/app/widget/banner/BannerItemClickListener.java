/*
 * Forwards a click on one banner page to the banner's onItemClickListener, passing the clicked
 * view and the page's stored position; nothing happens while no listener is set.
 */
package app.widget.banner;

import android.view.View;

import com.melvitix.tool.widget.banner.Banner;

public class BannerItemClickListener implements View.OnClickListener {

    public final Banner banner;
    public final Banner.PageItem pageItem;

    public BannerItemClickListener(Banner banner, Banner.PageItem pageItem) {
        this.banner = banner;
        this.pageItem = pageItem;
    }

    @Override
    public void onClick(View v) {

        if (banner.onItemClickListener != null) {
            banner.onItemClickListener.onItemClick(v, pageItem.position);
        }
    }
}
