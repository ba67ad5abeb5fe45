/*
 * Keeps a single SurfaceTexture for the view across detach and reattach of its TextureView. The
 * first texture is stored and used to prepare playback, and later textures are replaced with the
 * stored one.
 */
package app.player.control;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.jalvenor.implement.mvvm.view.widget.player.MPVV;

public class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    public final MPVV view;

    public PreviewSurfaceListener(MPVV view) {
        this.view = view;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (view.surfaceTexture == null) {
            // 未创建过SurfaceTexture
            view.surfaceTexture = surface;
            // Preparation is started only once a url is set; without one the surface is just kept
            // for later.
            if (view.url != null) {
                view.prepare();
            }
        } else {
            // 创建过，拿出来用
            view.textureView.setSurfaceTexture(view.surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the texture, which keeps the stored
        // texture usable when the view is reattached.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
