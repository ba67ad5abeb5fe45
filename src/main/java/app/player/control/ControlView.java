/*
 * A player control overlay that inflates its layout, wires the click, seek bar, play/pause,
 * gesture and speed-menu listeners, and primes the brightness and volume bars from the current
 * system values. Most state is kept in public fields that the companion listeners in this package
 * read and write directly, above all the scroll mode, the gesture snapshots and the visibility
 * flags. Control reaches the video through eventListener, which every caller casts to
 * PlayerControlAdapter to get the video view, so setOnEventListener must be given that type. A
 * handler hides the controls five seconds after the last touch or action.
 */
package app.player.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ControllerBindingBase;
import app.util.ActivityUtils;
import app.util.TimeUtils;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;
import com.jalvenor.implement.mvvm.view.widget.player.PlayPauseView;

import java.util.Arrays;

public class ControlView extends FrameLayout
        implements View.OnClickListener {
    public Context context;
    public ControllerBindingBase binding;
    public Activity activity;
    public GestureDetector gestureDetector;
    public int duration;
    public Handler handler;
    public ControlEventListener eventListener;
    /**
     * Starts true because the controls are on screen when the view is created; hideControls clears
     * it and a single tap in GestureListener sets it again.
     */
    public boolean controlsVisible = true;
    /**
     * These three hold the seek bar values captured while a scroll is still undecided, and
     * onScroll adds the drag offset to them.
     */
    public int progress;
    public int brightness;
    public int volume;
    public float touchX;
    public float touchY;
    /**
     * 0 means no drag direction chosen yet, 1 means a horizontal seek drag and 2 means a vertical
     * brightness or volume drag; onDown and ACTION_UP/CANCEL reset it to 0.
     */
    public int scrollMode;
    public float totalDeltaX;
    public float totalDeltaY;
    /**
     * True while the user drags the progress bar thumb, so setProgress ignores updates from the
     * player during that time.
     */
    public boolean seeking;
    public boolean speedMenuOpen;
    /**
     * The labels and speedValues are parallel arrays matched by index, so index 3 pairs "1.0X"
     * with 1f and SpeedItemListener treats it as normal speed.
     */
    public String[] speedLabels = new String[]{"2.0X", "1.5X", "1.25X", "1.0X", "0.75X", "0.5X"};
    public float[] speedValues = new float[]{2f, 1.5f, 1.25f, 1f, .75f, .5f};
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    public ControlView(Context context) {
        super(context);
        this.context = context;
        // 绑定控制器view
        binding = ControllerBindingBase.inflate(LayoutInflater.from(context), this, true);
        // 绑定context所在的activity
        activity = ActivityUtils.getActivity(context);
        // 初始化handler
        handler = new Handler();
        ActivityUtils.fitStatusBar(activity, binding.topLayout);
        // 全视图
        binding.topLayout.setOnClickListener(this);
        // 播放/暂停view
        binding.bottomLayout.setOnClickListener(this);
        // 锁图片view
        binding.lockLayout.setOnClickListener(this);
        // 回退图片view
        binding.backImage.setOnClickListener(this);
        // 全屏图片view
        binding.fullScreenImage.setOnClickListener(this);
        // 播放/暂停view
        binding.playPauseView.setPlayPauseListener(new PlayPauseListener(this));
        // 设置seekBar的listener
        binding.progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        // 亮度seekBar
        binding.brightnessSeekBar.setMax(255);
        SeekBar brightnessSeekBar = binding.brightnessSeekBar;
        // 获取当前亮度
        int brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255 / 2);
        // Some devices report a brightness maximum above 255 through a framework integer resource,
        // so it is looked up by name and the default is kept if the id is 0 or missing.
        int maxBrightness = 255;
        try {
            Resources system = Resources.getSystem();
            int id = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (id != 0) {
                maxBrightness = system.getInteger(id);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // 设置seekerBar进度
        brightnessSeekBar.setProgress(maxBrightness > 255 ? (int) (brightness * 1.0f / maxBrightness * 255) : brightness);
        // 音量seekBar
        binding.volumeSeekBar.setMax(255);
        SeekBar volumeSeekBar = binding.volumeSeekBar;
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int volumeMaxVideo = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Scales the music stream volume onto 0..255: a volume of 7 out of 15 gives 7 / 15 * 255 =
        // 119.
        volumeSeekBar.setProgress((int) (currentVolume * 1.0f / volumeMaxVideo * 255));
        // 5s后隐藏
        scheduleAutoHide();

        gestureDetector = new GestureDetector(context, new GestureListener(this));

        binding.tvSpeed.setOnClickListener(this);
        binding.speedList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        SpeedAdapter adapter = new SpeedAdapter(context);
        binding.speedList.setAdapter(adapter);
        binding.speedList.setItemAnimator(null);
        adapter.setData(Arrays.asList(speedLabels));
        adapter.itemClickListener = new SpeedItemListener(this, adapter);
        // The speed button is shown only on Android M and later and is removed from the layout
        // below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.tvSpeed.setVisibility(View.VISIBLE);
        } else {
            binding.tvSpeed.setVisibility(View.GONE);
        }
    }

    /**
     * Removing the pending runnable first keeps a single hide queued, so every call restarts the
     * full five second countdown.
     */
    public final void scheduleAutoHide() {
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 5000);
    }

    // 隐藏所有控制view和状态栏
    public void hideControls() {
        // The guard keeps repeated calls from animating again; each bar slides off screen by its
        // own height or width.
        if (controlsVisible) {
            // 顶部全视图向上移动
            binding.topLayout.animate().translationY(-binding.topLayout.getHeight()).start();
            // 底部播放/暂停view向下移动
            binding.bottomLayout.animate().translationY(binding.bottomLayout.getHeight()).start();
            // 锁图片view向右移动
            binding.lockLayout.animate().translationX(binding.lockLayout.getWidth()).start();
            // 隐藏状态栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            controlsVisible = false;
        }
    }

    /**
     * Slides the speed panel back to translationX 0, which undoes the negative width shift applied
     * when the menu opens.
     */
    public void hideSpeedMenu() {
        if (speedMenuOpen) {
            binding.speedLayout.animate().translationX(0).start();
            speedMenuOpen = false;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back button asks the video view to handle back.
        if (id == R.id.iv_back) {
            if (eventListener != null) {
                ((PlayerControlAdapter) eventListener).view.onBackPressed();
            }
        } else if (id == R.id.iv_full_screen) {
            scheduleAutoHide();
            if (eventListener != null) {
                MPVideoView videoView = ((PlayerControlAdapter) eventListener).view;
                // 11: full screen
                if (videoView.screenState == 11) {
                    videoView.exitFullScreen();
                } else {
                    videoView.enterFullScreen();
                }
            }
        } else if (id == R.id.tv_speed) {
            // Opening the speed menu hides the other controls first so the panel slides in over a
            // clear screen.
            if (!speedMenuOpen) {
                hideControls();
                binding.speedLayout.animate().translationX(-binding.speedLayout.getWidth()).start();
                speedMenuOpen = true;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // A horizontal seek drag only moves the progress bar; the player seeks once, when
                // the finger lifts.
                if (scrollMode == 1) {
                    if (eventListener != null) {
                        int progress = binding.progressSeekBar.getProgress();
                        PlayerControlAdapter adapter = (PlayerControlAdapter) eventListener;
                        MediaPlayer mediaPlayer = adapter.view.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.seekTo(progress);
                        }
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                binding.progressAlert.setVisibility(View.GONE);
                binding.brightnessAlert.setVisibility(View.GONE);
                binding.volumeAlert.setVisibility(View.GONE);
                // Clears the scroll mode so setProgress accepts player updates again and the next
                // drag starts undecided.
                scrollMode = 0;
        }
        // Any touch restarts the hide timer, and the gesture detector's result decides whether
        // this view keeps getting the rest of the gesture.
        scheduleAutoHide();
        return gestureDetector.onTouchEvent(event);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setDuration(int duration) {
        this.duration = duration;
        // The bar's maximum is the duration in milliseconds, so its progress can be passed
        // directly to MediaPlayer.seekTo.
        binding.progressSeekBar.setMax(duration);
        String text = TimeUtils.formatDuration(duration);
        binding.tvDuration.setText(text);
        binding.tvAlertDuration.setText(text);
    }

    public void setOnEventListener(ControlEventListener listener) {
        eventListener = listener;
    }

    public void setProgress(int progress) {
        // Updates from the player are dropped during a seek drag or a thumb drag, so the bar does
        // not jump back under the user's finger.
        if (scrollMode != 1 && !seeking) {
            this.progress = progress;
            binding.progressSeekBar.setProgress(progress);
        }
    }

    public void setPlaying(boolean playing) {
        PlayPauseView playPauseView = binding.playPauseView;
        // play or pause is called on the button only when its state differs from the requested
        // one.
        if (playPauseView.playing != playing) {
            if (playing) {
                playPauseView.play();
            } else {
                playPauseView.pause();
            }
        }
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            binding.fullScreenImage.setImageResource(R.mipmap.full_screen_exit);
        } else {
            binding.fullScreenImage.setImageResource(R.mipmap.full_screen_enter);
        }
    }

    /**
     * Has no methods; it only carries a PlayerControlAdapter, which callers cast to reach the
     * video view.
     */
    public interface ControlEventListener {
    }
}
