/*
 * Full video player. A black container holds the TextureView with a ControlView drawn over it; it
 * normally lives inside this view and is moved into the activity's content view for full screen.
 * The player callbacks, control events, surface, progress and orientation listeners are objects
 * built with this view, and they drive it through its public fields and methods. screenState
 * records where the container is hosted. enterFullScreen and exitFullScreen move the container and
 * call layoutVideo to size the texture. play and pause also update the controller and the
 * keep-screen-on flag.
 */
package com.jalvenor.implement.mvvm.view.widget.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.state.AppState;
import app.player.control.ControlView;
import app.player.control.OrientationListener;
import app.player.control.PlayerControlAdapter;
import app.player.control.VideoCompletionListener;
import app.player.control.VideoPreparedListener;
import app.player.control.VideoProgressHandler;
import app.player.control.VideoSizeChangedListener;
import app.player.control.VideoSurfaceListener;
import app.util.ActivityUtils;

import com.jalvenor.implement.R;

public class MPVideoView extends FrameLayout {
    public MediaPlayer mediaPlayer;
    public TextureView textureView;
    public ControlView controller;
    public FrameLayout fullScreenContainer;
    public OrientationEventListener orientationListener;
    public Context context;
    public Activity activity;
    public String url;
    public int scaleType = 101;
    /**
     * Overwritten by each layoutVideo call with the ratio of the area being filled.
     */
    public float aspectRatio = (float) 16 / 9;
    public Handler progressHandler;
    public int videoWidth;
    public int videoHeight;
    public SurfaceTexture surfaceTexture;
    public PlayListener playListener;
    public ProgressListener progressListener;
    /**
     * Applied again on every play().
     */
    public float speed = 1.0f;
    /**
     * enterFullScreen reads this to choose between reverse and normal landscape.
     */
    public int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public int screenState = 10;// 10 normal, 11 full screen

    public MPVideoView(Context c, AttributeSet s) {
        super(c, s);
        context = c;
        activity = ActivityUtils.getActivity(context);
        fullScreenContainer = new FrameLayout(context);
        fullScreenContainer.setBackgroundResource(R.color.black);
        fullScreenContainer.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        controller = new ControlView(context);
        controller.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        controller.setOnEventListener(new PlayerControlAdapter(this));

        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new VideoSurfaceListener(this));
        textureView.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        fullScreenContainer.addView(textureView);
        // Added after the texture so the controls draw on top of the video.
        fullScreenContainer.addView(controller);
        addView(fullScreenContainer);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangedListener(this));
        mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));

        progressHandler = new VideoProgressHandler(this);
        progressHandler.sendEmptyMessage(0);
        orientationListener = new OrientationListener(this,activity);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void syncOrientationListener() {
        // The listener is turned on only where the device can report orientation.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    public final void prepare() {
        if (surfaceTexture != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setSurface(new Surface(surfaceTexture));
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Sizes the texture view inside a w x h area; scale type 102 fills the area, any other fits the video in.
    public final void layoutVideo(int w, int h) {
        int width = videoWidth;
        int height = videoHeight;
        // Example for an area of 1080 x 1920 and a 1920 x 1080 video: the video ratio 1.78 exceeds
        // 0.5625. The default type gives 1080 x 607, centred with bars. Type 102 gives 3413 x
        // 1920, which covers the area and extends past it. Before the video size is known, both
        // sizes are 0: the ratio is NaN, the else branch runs, and the default case yields width 0
        // and height h.
        aspectRatio = (float) w / (float) h;
        int layoutWidth = w;
        int layoutHeight = h;
        float videoAspectRatio = (float) width / height;
        if (videoAspectRatio > aspectRatio) {
            switch (scaleType) {
                case 102: {
                    float scale = (float) h / height;
                    layoutWidth = (int) (width * scale);
                    layoutHeight = (int) (height * scale);
                    break;
                }
                default: {
                    float scale = (float) w / width;
                    layoutHeight = (int) (height * scale);
                    break;
                }
            }
        } else {
            switch (scaleType) {
                case 102: {
                    float scale = (float) w / width;
                    layoutWidth = (int) (width * scale);
                    layoutHeight = (int) (height * scale);
                    break;
                }
                default: {
                    float scale = (float) h / height;
                    layoutWidth = (int) (width * scale);
                    break;
                }
            }
        }

        textureView.setLayoutParams(new LayoutParams(layoutWidth, layoutHeight, Gravity.CENTER));
    }

    public static boolean isAutoRotateOn(MPVideoView view) {
        try {
            // A value of 1 means rotation follows the sensor; a missing setting returns false.
            return Settings.System.getInt(view.context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void enterFullScreen() {
        // A video taller than wide fills the screen in the current orientation. A wider video
        // requests landscape and passes the screen sizes swapped.
        if (videoWidth < videoHeight) {
            layoutVideo(AppState.screenWidth, AppState.screenHeight);
        } else {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            layoutVideo(AppState.screenHeight, AppState.screenWidth);
        }
        if (screenState == 10) {
            // The container must leave this view first, since a view can have only one parent.
            removeView(fullScreenContainer);
            ViewGroup content = activity.findViewById(android.R.id.content);
            LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            content.addView(fullScreenContainer, params);
            screenState = 11;
            controller.setFullScreen(true);
        }
    }

    public void exitFullScreen() {
        if (screenState == 11) {
            // Portrait is requested only if a landscape orientation had been requested before.
            if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // The video is sized to this view's current bounds before the container returns into
            // it.
            layoutVideo(getWidth(), getHeight());
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.removeView(fullScreenContainer);
            LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            addView(fullScreenContainer, params);
            screenState = 10;
            controller.setFullScreen(false);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (mediaPlayer != null) {
            // The listener is told before the player actually pauses.
            if (null != playListener) playListener.onPause();
            controller.setPlaying(false);
            mediaPlayer.pause();
            // Clearing the flag lets the screen sleep while paused.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void play() {
        if (mediaPlayer != null) {
            if (null != playListener) playListener.onPlay();
            controller.setPlaying(true);
            // The stored speed is applied before start so playback resumes at the chosen rate.
            setPlayerSpeed(speed);
            mediaPlayer.start();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void changeSpeed(MPVideoView view, float speed) {
        // Does not update the speed field, so the next play() applies that field's value again.
        view.setPlayerSpeed(speed);
    }

    private void setPlayerSpeed(float speed) {
        // Below API 23 the call does nothing and playback stays at normal speed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            params.setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
        }
    }

    public void onBackPressed() {
        // In full screen, back only restores the normal layout; otherwise it finishes the host
        // activity.
        if (screenState == 11) {
            exitFullScreen();
        } else {
            activity.finish();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Runs whether or not a player was still present.
        orientationListener.disable();

    }

    public ControlView getController() {
        return controller;
    }

    public int getCurrentPosition() {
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

    /**
     * In this class, only onPlay and onPause are called, from play() and pause().
     */
    public interface PlayListener {
        void onPrepared();

        void onPlay();

        void onPause();

        void onStop();
    }
}
