/*
 * Keeps a single SurfaceTexture for the video view across detach and reattach of its TextureView.
 * The first texture is stored and used to prepare at once, and later ones are replaced with the
 * stored texture. Returning false from onSurfaceTextureDestroyed stops TextureView from releasing
 * it.
 */
package app.player.control;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;

public class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
    public final MPVideoView view;

    public VideoSurfaceListener(MPVideoView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (view.surfaceTexture == null) {
            // 未创建过SurfaceTexture
            view.surfaceTexture = surface;
            // Unlike the preview version, this prepares at once and does not check for a url.
            view.prepare();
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
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
