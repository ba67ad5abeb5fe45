/*
 * Plays one episode of a show in a video player, with an episode list below it and a feed ad. At
 * startup the title and url extras set the player title and start an asynchronous request built
 * from TvPlaySource and TvPlayCallback, both of which receive this activity. Tapping an episode
 * repeats that request with the new title and url. While the current episode is locked, playback
 * past five seconds pauses behind a prompt whose buttons go to the reward and cancel listeners.
 * Lifecycle hooks pause the player, remember whether it was playing, and release the player and ad
 * on destroy.
 */
package com.jalvenor.implement.mvvm.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import b.s.AppHelper;

import app.base.BaseActivity;
import app.state.AppState;
import app.binding.PlayerListBinding;
import app.tv.listener.TvPlayAdListener;
import app.tv.listener.TvPlayCallback;
import app.tv.listener.TvPlayCancelListener;
import app.tv.listener.TvPlayRewardListener;
import app.tv.listener.TvPlaySource;
import app.adapter.TvDetailsAdapter;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;
import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;

import io.reactivex.Observable;

public class TvPlayActivity extends BaseActivity<PlayerListBinding> {

    public TvDetailsAdapter adapter;

    public String title; // 当前标题

    public String url; // 当前播放地址

    public TTNativeExpressAd nativeAd; // 广告对象（使用完需销毁）

    /**
     * Cleared on every episode tap. While it is false, the progress listener pauses playback and
     * shows the unlock prompt. This class only ever clears it.
     */
    public boolean episodeUnlocked; // 当前视频是否已解锁

    public boolean resumeOnShow; // 恢复时继续播放标记

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_play;
    }

    @Override
    public void onDestroy() {
        // The player and ad are released before super.onDestroy runs. The ad is destroyed only
        // when one was loaded, since nativeAd stays null until then.
        binding.player.release();       // 销毁视频
        AppHelper.onPlayScreenEnd(activity);
        if (nativeAd != null) {
            nativeAd.destroy(); // 销毁视频广告
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first event of a held back key goes to the player.
        // Repeats and all other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            binding.player.onBackPressed(); // 物理返回
            return true;    // 不执行父类点击事件
        }
        return super.onKeyDown(keyCode, event); // 继续执行父类其他点击事件
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.player.orientationListener.disable(); // 关闭方向感应监听器
        // pause is always called, but the flag is set only when the video was actually playing. A
        // video already paused, for example by the unlock prompt, therefore stays paused on
        // resume.
        if (binding.player.isPlaying()) {   // 播放中，恢复时继续播放
            resumeOnShow = true;
        }
        binding.player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.player.syncOrientationListener(); // 开启或关闭方向感应监听器
        // The flag is cleared after use, so one pause/resume pair restarts playback only once. The
        // unlock prompt's reward button also sets it.
        if (resumeOnShow) {
            binding.player.play();
            resumeOnShow = false;
        }
    }

    @Override
    public void initView() {
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TvDetailsAdapter(activity);
        binding.list.setAdapter(adapter); // 列表里包含 recycler，需禁用掉。

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");         // 当前集数
            // A missing key yields null, so the player keeps whatever title it already had.
            if (title != null) {
                binding.player.getController().setTitle(title); // 初始集数标题
            }
            url = extras.getString("url");             // 当前链接
            // Without a url no request is made, and the player has nothing to play.
            if (url != null) {                         // 初始播放视频
                Observable observable = Observable.create(new TvPlaySource(this)); // 加载播放地址
                AppHelper.request(activity, observable, new TvPlayCallback(this));
            }
            // The episode list comes from shared static AppState, not from the intent, so it shows
            // whatever details were stored there last.
            if (AppState.tvDetails != null && AppState.tvDetails.getHrefs() != null) { // 非空判断
                adapter.setData(AppState.tvDetails.getHrefs()); // 集数
            }
        }

        // AppState.screenWidth divided by 16/9 and truncated. For example, 1080 gives 607.
        binding.player.getLayoutParams().height = (int) (AppState.screenWidth / 1.7777778f); // 16:9

        AppHelper.onPlayScreenStart(activity);
        AppHelper.loadFeedAd(activity, new TvPlayAdListener(this));
    }

    @Override
    public void initData() {
        // 集数点击
        adapter.listener = new TvDetailsAdapter.OnHrefClickListener() {
            @Override
            public void onHrefClick(TvDetailsBean hosts, int main, TvDetailsHrefBean hrefs, int sub) {
                // Joins the show and episode titles with a space; for example "Show" and "Ep 2"
                // become "Show Ep 2".
                title = hosts.getTitle() + " " + hrefs.getTitle();
                binding.player.getController().setTitle(title); // 更新集数标题
                url = hrefs.getHref();                          // 更新 URL
                Observable observable = Observable.create(new TvPlaySource(TvPlayActivity.this)); // 加载播放地址
                AppHelper.request(activity, observable, new TvPlayCallback(TvPlayActivity.this));
                // The request is asynchronous, so this reset takes effect before the new episode
                // reports any progress.
                episodeUnlocked = false; // 新的一集需重新解锁
            }
        };

        // 未解锁时播放超过 5 秒则暂停并提示
        binding.player.setOnProgressListener(new MPVideoView.ProgressListener() {

            @Override
            public void onProgress(int time) {
                // time is compared with 5000, the five seconds named above, so it is in
                // milliseconds. Any report above that while locked shows the prompt.
                if (!episodeUnlocked && time > 5000) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("提示");
                    builder.setMessage("观看广告视频并点击底部广告才可解锁当前视频");
                    builder.setPositiveButton("确定", new TvPlayRewardListener(TvPlayActivity.this));
                    builder.setNegativeButton("取消", new TvPlayCancelListener(TvPlayActivity.this));
                    builder.setCancelable(false);                                // 不可点击外部取消
                    builder.create().show();

                    // Only the prompt's reward button marks playback for restarting on the return.
                    binding.player.pause();
                }
            }
        });

        // 播放监听
        binding.player.setOnPlayListener(new MPVideoView.PlayListener() {
            @Override
            public void onStop() {
                // A stop report immediately calls play again, so the player starts over instead of
                // staying stopped.
                binding.player.play();
            }

            @Override
            public void onPlay() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onPrepared() {

            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Loads the feed ad again, as after a dislike.
     */
    public static void loadAd(TvPlayActivity a) {
        // Each call creates a new TvPlayAdListener bound to the given activity.
        AppHelper.loadFeedAd(a.activity, new TvPlayAdListener(a));
    }
}
