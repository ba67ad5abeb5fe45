package app.widget.banner;

/**
 * Marker type. The container casts it to Banner.DefaultImageLoader before use.
 */
public interface ImageLoader {
}
