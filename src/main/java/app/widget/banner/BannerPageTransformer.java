/*
 * Scales, shifts and layers pages by their position relative to the center when
 * banner.displayStyle is 1; other styles leave pages untouched.
 */
package app.widget.banner;

import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tool.widget.banner.Banner;

public class BannerPageTransformer implements ViewPager.PageTransformer {

    public final Banner banner;

    public BannerPageTransformer(final Banner banner) {
        this.banner = banner;
    }

    @Override
    public void transformPage(View page, float position) {

        if (banner.displayStyle == 1) {
            if (position < -1)
                position = -1;
            else if (position > 1)
                position = 1;

            // normalizedPosition is 1 for the centered page and 0 one page away. At position 0.5
            // with the default pageScale of 0.8, the scale is 0.2*0.5 + 0.8 = 0.9.
            float normalizedPosition = position < 0 ? position + 1 : 1 - position;

            if (banner.pageScale == 0)
                banner.pageScale = 0.8f;

            float scaleFactor = (1 - banner.pageScale) * normalizedPosition + banner.pageScale;
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                if(banner.pageAlpha!=0)
                {
                    // Skipped when pageAlpha is 0. With width 1000, pageAlpha 4 and position 0.5,
                    // the shift is 0.5 * -125 = -62.5, and the Z value lifts the centered page
                    // above its neighbors.
                    float translationX = (1 - normalizedPosition) * (-position * banner.getWidth() / banner.pageAlpha);
                    page.setTranslationX(translationX);

                    page.setTranslationZ(normalizedPosition);
                }
            }
        }
    }
}
