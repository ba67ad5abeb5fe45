/*
 * Sizes the TextureView, centered, to keep the video's aspect ratio within the view's current
 * size. With scale type 102 the video fills the view and overflows it along one axis; otherwise it
 * fits inside the view.
 */
package app.player.control;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.jalvenor.implement.mvvm.view.widget.player.MPVV;

public class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final MPVV view;

    public VideoSizeListener(MPVV view) {
        this.view = view;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        view.videoWidth = width;
        view.videoHeight = height;
        int p = view.getWidth();
        int q = view.getHeight();
        // The view's width-to-height ratio is stored on the view and compared with the video's to
        // choose which side sets the scale.
        view.aspectRatio = p * 1.0f / q;
        // 102: scale the video to cover the view, otherwise fit it inside the view
        if ((view.videoWidth * 1.0f / view.videoHeight) > view.aspectRatio) {
            // Example with a 1000x1000 view and a 1920x1080 video (wider, 1.78 > 1): the cover
            // mode gives 1777x1000, and the fit mode keeps width 1000 and gives height 1080 * 1000
            // / 1920 = 562.
            if (view.scaleType == 102) {
                p = (int) (view.videoWidth * (q * 1.0f / view.videoHeight));
                q = (int) (view.videoHeight * (q * 1.0f / view.videoHeight));
            } else {
                q = (int) (view.videoHeight * (p * 1.0f / view.videoWidth));
            }
        } else {
            // For a video narrower than the view, the cover mode matches the width and lets the
            // height overflow, and the fit mode matches the height and shrinks the width.
            if (view.scaleType == 102) {
                q = (int) (view.videoHeight * (p * 1.0f / view.videoWidth));
                p = (int) (view.videoWidth * (p * 1.0f / view.videoWidth));
            } else {
                p = (int) (q * 1.0f / view.videoHeight * view.videoWidth);
            }
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(p, q, Gravity.CENTER);
        view.textureView.setLayoutParams(params);
    }
}
