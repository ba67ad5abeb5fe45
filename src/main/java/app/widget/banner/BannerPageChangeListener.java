package app.widget.banner;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tool.widget.banner.Banner;

/**
 * Passes ViewPager callbacks on to the banner's listeners. When there is more than one image, it
 * also moves the backdrop and indicator between image indexes.
 */
public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    public final Banner banner;

    public BannerPageChangeListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        if (banner.images.size() > 1) {
            int nextPosition = -1;
            int prevPosition = -1;
            float curOffset = 0f;
            // When there is no offset the pager is at rest. Both indexes become 0, so no fade
            // update is sent, and this position is kept in restingPosition to tell the scroll
            // direction later.
            if (positionOffset == 0f && positionOffsetPixels == 0) {
                prevPosition = 0;
                nextPosition = 0;
                banner.restingPosition = position;
            } else if (banner.restingPosition > position) {// 上一个
                prevPosition = position - 1;
                nextPosition = position - 2;
                // Moving back from page 1 wraps the far side to items.size() - 5. With 8 items
                // that is 3.
                if (position == 1)
                    nextPosition = banner.items.size() - 5;
                curOffset = positionOffset;
            } else {// 下一个
                // 左边
                prevPosition = position - 2;
                // 右边
                nextPosition = position - 1;
                // On page items.size() - 3 the right side wraps to image 0.
                if (position == banner.items.size() - 3)
                    nextPosition = 0;
                // A forward scroll flips the offset, so positionOffset 0.25 gives 0.75.
                curOffset = 1 - positionOffset;
            }

            // Equal indexes mean there is no transition, so nothing is updated.
            if (prevPosition != nextPosition) {
                if (banner.onPageScrollListener != null)
                    banner.onPageScrollListener.onPageScrolled(prevPosition, nextPosition, curOffset);
                if (banner.backdropView != null)
                    banner.backdropView.updateAlphas(prevPosition, nextPosition, curOffset);
                if (banner.indicatorView != null) {
                    banner.indicatorView.fromPosition = prevPosition;
                    banner.indicatorView.toPosition = nextPosition;
                    banner.indicatorView.offset = curOffset;
                    banner.indicatorView.invalidate();
                }
            }
        }

        if (banner.onPageChangeListener != null)
            banner.onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        banner.currentPosition = position;

        if (banner.onPageChangeListener != null) {
            banner.onPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && banner.items.size() > 1) {
            // Once the pager has settled, these jumps have no animation, so the copy pages at the
            // ends swap to the real pages without being seen.
            if (banner.currentPosition == 1)//0是拷贝位置
            {
                //第一圈绕回结束位置
                banner.setCurrentItem(banner.items.size() - 3, false);
            } else if (banner.currentPosition == banner.items.size() - 2)//真正的结束位置就是倒数第二个
            {
                banner.setCurrentItem(2, false);
            }
        }

        if (banner.onPageChangeListener != null) {
            banner.onPageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
