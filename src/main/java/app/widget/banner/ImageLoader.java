package app.widget.banner;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows the image at path in imageView.
 */
public interface ImageLoader {
    void displayImage(Context context, Object path, ImageView imageView);
}
