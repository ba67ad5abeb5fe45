/*
 * Holds a stack of full-size background images, one per banner entry, with a dark mask on top, and
 * cross-fades between two of them by setting their alpha. setImageUrls builds the stack and must
 * run before updateAlphas, which reads the list it creates.
 */
package app.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvenor.implement.R;

import java.util.ArrayList;
import java.util.List;

public class BannerImageContainer extends FrameLayout {

    public ImageLoader imageLoader;

    public List<View> imageViews;

    public BannerImageContainer(Context context) {
        super(context);
    }

    public BannerImageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Each image is loaded through imageLoader only if it was set before this call; otherwise the
     * views stay empty. Calling this again discards the earlier views and list.
     */
    public void setImageUrls(List<?> images) {
        removeAllViews();
        imageViews = new ArrayList<View>();
        for (Object object : images) {
            // 背景
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null)
                imageLoader.displayImage(getContext(), object, imageView);

            imageViews.add(imageView);
            addView(imageView);
        }
        // The mask is added after the images, so it draws above all of them.
        addView(getMask());
        // Index 0 matches prevPosition and gets alpha 1, and every other image gets 0, so the
        // first image shows.
        updateAlphas(0, 0, 1f);
    }

    private View getMask() {
        // 修饰黑色层
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View mask = new View(getContext());
        mask.setLayoutParams(params);
        mask.setBackgroundResource(R.color.transparent_black_10);
        return mask;
    }

    public void updateAlphas(int prevPosition, int nextPosition, float offset) {

        for (int i = 0; i < imageViews.size(); i++) {
            // When prevPosition equals nextPosition, this first branch wins. For example, offset
            // 0.25 gives the previous image alpha 0.25 and the next one 0.75.
            if (i == prevPosition) {
                imageViews.get(i).setAlpha(offset);
            } else if (i == nextPosition) {
                imageViews.get(i).setAlpha(1 - offset);
            } else {
                imageViews.get(i).setAlpha(0f);
            }
        }
    }
}
