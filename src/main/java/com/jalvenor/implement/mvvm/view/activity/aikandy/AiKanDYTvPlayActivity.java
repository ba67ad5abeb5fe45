/*
 * Plays one episode. It takes "title" and "url" extras, shows the title on the player controller
 * and fetches a playable address through AiKanDYPlayUrlLoader and AiKanDYPlayCallback. The episode
 * list comes from the shared AppState.tvDetails, not from the intent. onPause sets pendingResume
 * when the video was playing, and onResume uses and clears it. adUnlocked gates playback: once a
 * locked video passes 5000 in progress, a dialog offers an ad, and choosing another link locks
 * again. onDestroy releases the player, reports the end of the play screen and destroys any stored
 * native ad.
 */
package com.jalvenor.implement.mvvm.view.activity.aikandy;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.binding.PlayerListBinding;
import app.search.aikandy.AiKanDYDismissListener;
import app.search.aikandy.AiKanDYPlayAdListener;
import app.search.aikandy.AiKanDYPlayCallback;
import app.search.aikandy.AiKanDYPlayUrlLoader;
import app.search.aikandy.AiKanDYRewardAdClickListener;
import app.state.AppState;
import b.s.AppHelper;

import app.adapter.TvDetailsAdapter;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;
import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;

import io.reactivex.Observable;
import androidx.appcompat.app.AlertDialog.Builder;

public class AiKanDYTvPlayActivity extends BaseActivity<PlayerListBinding> {

    public TvDetailsAdapter adapter;
    public String title, url;
    public boolean adUnlocked, pendingResume;
    public TTNativeExpressAd nativeAd;

    /**
     * Requests one more feed ad with a fresh play-screen listener.
     */
    public static void loadAd(AiKanDYTvPlayActivity activity) {
        AppHelper.loadFeedAd(activity.activity, new AiKanDYPlayAdListener(activity));
    }

    /**
     * No view in this screen is registered with this listener, so the body is empty.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press goes to the player and is consumed; repeats and other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            binding.player.onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The orientation listener is off while the screen is hidden and is re-synced in onResume.
        binding.player.orientationListener.disable();
        // The flag is set only when the video was playing, so a video the user paused stays paused
        // after return.
        if (binding.player.isPlaying()) {
            pendingResume = true;
        }
        binding.player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.player.syncOrientationListener();
        if (pendingResume) {
            binding.player.play();
            // The flag is cleared so later resumes don't restart playback on their own.
            pendingResume = false;
        }
    }

    @Override
    public void onDestroy() {
        // onPlayScreenEnd pairs with the onPlayScreenStart call in initView.
        binding.player.release();
        AppHelper.onPlayScreenEnd(activity);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_play;
    }

    @Override
    public void initView() {
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TvDetailsAdapter(activity);
        binding.list.setAdapter(adapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            if (title != null) {
                binding.player.getController().setTitle(title);
            }

            url = bundle.getString("url");
            if (url != null) {
                // The loader is given only the activity, so the url field is stored first.
                Observable observable = Observable.create(new AiKanDYPlayUrlLoader(this));
                AppHelper.request(activity, observable, new AiKanDYPlayCallback(this));
            }

            // If tvDetails or its hrefs are null, the episode list stays empty.
            if (AppState.tvDetails != null && AppState.tvDetails.getHrefs() != null) {
                adapter.setData(AppState.tvDetails.getHrefs());
            }
        }

        // Divides AppState.screenWidth by 16/9 (1.7777778), so 1080 gives 607.5, truncated to 607.
        binding.player.getLayoutParams().height = (int) (AppState.screenWidth / 1.7777778f);
        // This call opens the play-screen span that onDestroy closes.
        AppHelper.onPlayScreenStart(activity);

        AppHelper.loadFeedAd(activity, new AiKanDYPlayAdListener(this));
    }

    @Override
    public void initData() {
        adapter.listener = new TvDetailsAdapter.OnHrefClickListener() {
            @Override
            public void onHrefClick(TvDetailsBean item, int itemIndex, TvDetailsHrefBean href, int hrefIndex) {
                title = item.getTitle() + " " + href.getTitle();
                binding.player.getController().setTitle(title);

                // url is updated before the loader is built, because the loader is given only the
                // activity.
                url = href.getHref();
                Observable observable = Observable.create(new AiKanDYPlayUrlLoader(AiKanDYTvPlayActivity.this));
                AppHelper.request(activity, observable, new AiKanDYPlayCallback(AiKanDYTvPlayActivity.this));

                // Resetting the flag makes a new link locked again, so the prompt returns after
                // its first 5000 of progress.
                adUnlocked = false;
            }
        };

        binding.player.setOnProgressListener(new MPVideoView.ProgressListener() {
            @Override
            public void onProgress(int progress) {
                // After 5 seconds a locked video pauses and asks the user to unlock it via an ad.
                if (!adUnlocked && progress > 5000) {
                    Builder builder = new Builder(activity);
                    builder.setTitle("提示");
                    builder.setMessage("观看广告视频并点击底部广告才可解锁当前视频");
                    builder.setPositiveButton("确定", new AiKanDYRewardAdClickListener(AiKanDYTvPlayActivity.this));
                    builder.setNegativeButton("取消", new AiKanDYDismissListener(AiKanDYTvPlayActivity.this));
                    // A non-cancelable dialog can't be closed by back or an outside touch, so only
                    // its two buttons, each with a listener holding this activity, end it.
                    builder.setCancelable(false);
                    builder.create().show();

                    // Only the prompt's reward button marks playback for restarting on the return.
                    binding.player.pause();
                }
            }
        });

        binding.player.setOnPlayListener(new MPVideoView.PlayListener() {
            @Override
            public void onPlay() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
                // Whenever the player reports a stop, playback is started again at once.
                binding.player.play();
            }

            @Override
            public void onPrepared() {
            }
        });
    }

}
