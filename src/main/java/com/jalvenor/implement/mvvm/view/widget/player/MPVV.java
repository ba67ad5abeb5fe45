/*
 * Plays a URL into a TextureView that fills this frame, with no controls of its own. The size,
 * prepared and completion callbacks of the MediaPlayer, the surface callbacks and the progress
 * handler are objects built with this view. They work on its public fields. Playback needs both
 * surfaceTexture and url: prepare does nothing while surfaceTexture is null, so a setUrl made
 * before that only stores the URL. The progress messages start in the constructor and run
 * independently of prepare.
 */
package com.jalvenor.implement.mvvm.view.widget.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.player.control.CompletionListener;
import app.player.control.PreparedListener;
import app.player.control.PreviewSurfaceListener;
import app.player.control.ProgressHandler;
import app.player.control.VideoSizeListener;
import app.util.ActivityUtils;

public class MPVV extends FrameLayout {
    public MediaPlayer mediaPlayer;
    public TextureView textureView;
    public Context context;
    public Activity activity;
    public String url;
    public int scaleType = 101;
    public float aspectRatio;
    public Handler progressHandler;
    public int videoWidth;
    public int videoHeight;
    public SurfaceTexture surfaceTexture;
    public PlayListener playListener;
    public ProgressListener progressListener;

    public MPVV(Context c, AttributeSet s) {
        super(c, s);
        context = c;
        activity = ActivityUtils.getActivity(context);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new PreviewSurfaceListener(this));
        textureView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        addView(textureView);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));

        progressHandler = new ProgressHandler(this);
        // Starts the progress handler's message cycle as soon as the view is built.
        progressHandler.sendEmptyMessage(0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void prepare() {
        if (surfaceTexture != null) {
            try {
                // Resetting first lets a new data source be set whatever state the player is in.
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setSurface(new Surface(surfaceTexture));
                mediaPlayer.setDataSource(url);
                // Returns at once; readiness arrives later through the prepared listener.
                mediaPlayer.prepareAsync();
                Log.d("mpvv","prepareAsync");
                // If any step above throws, the error is only printed, and onPreparing is not
                // called.
                if (null != playListener) playListener.onPreparing();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Stops and frees the player; the progress polling ends once it finds no player. */
    public void release() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public int getCurrentPosition() {
        // Both getters report 0 once release has cleared the player.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    public void setOnPlayListener(PlayListener l) {
        playListener = l;
    }

    public void setOnProgressListener(ProgressListener l) {
        progressListener = l;
    }

    public void setScaleType(int st) {
        scaleType = st;
    }

    public void setUrl(String s) {
        url = s;
        prepare();
    }

    public interface ProgressListener {
        void onProgress(int p);
    }

    public interface PlayListener {
        void onReady();

        void onComplete();

        void onPreparing();
    }
}
