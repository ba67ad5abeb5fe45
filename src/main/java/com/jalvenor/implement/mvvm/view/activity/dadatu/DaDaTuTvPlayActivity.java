/*
 * Plays one episode in an MPVideoView above a list of the title's episodes, and pauses playback
 * behind an ad prompt until unlocked. initView reads "title" and "url" from the intent and starts
 * DaDaTuPlayLoader. It also fills the list from the shared AppState.tvDetails, sizes the player to
 * 16:9 and requests a feed ad. Picking another episode reuses this screen: it replaces title and
 * videoUrl, starts a new load and clears unlocked. wasPlaying carries the playing state from
 * onPause to onResume. onDestroy releases the player, calls AppHelper.onPlayScreenEnd and destroys
 * the ad.
 */
package com.jalvenor.implement.mvvm.view.activity.dadatu;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import b.s.AppHelper;

import app.adapter.TvDetailsAdapter;
import app.base.BaseActivity;
import app.binding.PlayerListBinding;
import app.state.AppState;
import app.tvdetails.dadatu.DaDaTuPlayCallback;
import app.tvdetails.dadatu.DaDaTuPlayLoader;
import app.tvdetails.dadatu.DismissDialogListener;
import app.tvdetails.dadatu.PlayAdListener;
import app.tvdetails.dadatu.RewardVideoDialogListener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;
import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;

import io.reactivex.Observable;
import androidx.appcompat.app.AlertDialog.Builder;

public class DaDaTuTvPlayActivity extends BaseActivity<PlayerListBinding> {

    /**
     * Set when onPause stops a running video, or the unlock prompt's reward button is picked, so
     * onResume restarts it.
     * Cleared once playback resumes.
     */
    public boolean wasPlaying;
    /**
     * DaDaTuPlayLoader is given only this activity, not the link, so this field is assigned before
     * each loader is created.
     */
    public String videoUrl;
    public String title;
    public TvDetailsAdapter adapter;
    public TTNativeExpressAd ad;
    /**
     * Cleared on every episode pick. While it is false, every progress report above 5000 opens the
     * prompt and pauses playback.
     */
    public boolean unlocked;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_play;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        // The player is released and AppHelper.onPlayScreenEnd is called before super.onDestroy,
        // pairing with onPlayScreenStart in initView.
        binding.player.release();
        AppHelper.onPlayScreenEnd(activity);
        if (ad != null) ad.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, so a held key does not repeat. Returning true
        // consumes it, so the player's onBackPressed decides what back does, not the default
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            binding.player.onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disabled while paused and re-synced through syncOrientationListener in onResume.
        binding.player.orientationListener.disable();
        // pause always runs, but the flag is set only for a playing video, so a video the user had
        // paused stays paused after resume.
        if (binding.player.isPlaying()) wasPlaying = true;
        binding.player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.player.syncOrientationListener();
        if (wasPlaying) {
            binding.player.play();
            wasPlaying = false;
        }
    }

    @Override
    public void initView() {
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TvDetailsAdapter(activity);
        binding.list.setAdapter(adapter);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            // A null title leaves the controller's title unchanged.
            if (title != null) {
                binding.player.getController().setTitle(title);
            }
            videoUrl = extras.getString("url");
            if (videoUrl != null) {
                Observable observable = Observable.create(new DaDaTuPlayLoader(this));
                AppHelper.request(activity, observable, new DaDaTuPlayCallback(this));
            }
            // AppState.tvDetails is shared static state set outside this screen. The list fills
            // only when it and its hrefs are non-null, and only when extras exist.
            if (AppState.tvDetails != null && AppState.tvDetails.getHrefs() != null) {
                adapter.setData(AppState.tvDetails.getHrefs());
            }
        }

        ViewGroup.LayoutParams params = binding.player.getLayoutParams();
        // Height is width divided by 16/9; for a screenWidth of 1080, 1080 / 1.7777778 ≈ 607.5,
        // truncated to 607.
        params.height = (int) (AppState.screenWidth / 1.7777778F); // [16:9]
        AppHelper.onPlayScreenStart(activity);

        AppHelper.loadFeedAd(activity, new PlayAdListener(this));
    }

    @Override
    public void initData() {
        adapter.listener = new TvDetailsAdapter.OnHrefClickListener() {
            @Override
            public void onHrefClick(TvDetailsBean bean, int position, TvDetailsHrefBean hrefBean, int pos) {
                String space = " ";
                // Builds the title the same way as the details screen: bean title, a space, then
                // the link title.
                title = bean.getTitle() + space + hrefBean.getTitle();
                binding.player.getController().setTitle(title);
                videoUrl = hrefBean.getHref();
                Observable observable = Observable.create(new DaDaTuPlayLoader(DaDaTuTvPlayActivity.this));
                AppHelper.request(activity, observable, new DaDaTuPlayCallback(DaDaTuTvPlayActivity.this));
                // Cleared after the new request is issued, so each newly picked episode must be
                // unlocked again.
                unlocked = false;
            }
        };

        binding.player.setOnProgressListener(new MPVideoView.ProgressListener() {
            @Override
            public void onProgress(int position) {
                // Every progress report past 5000 while locked repeats this, building and showing
                // a new dialog each time.
                if (!unlocked && position > 5000) {
                    Builder builder = new Builder(activity);
                    builder.setTitle("提示");
                    builder.setMessage("观看广告视频并点击底部广告才可解锁当前视频");

                    builder.setPositiveButton("确定", new RewardVideoDialogListener(DaDaTuTvPlayActivity.this));

                    builder.setNegativeButton("取消", new DismissDialogListener(DaDaTuTvPlayActivity.this));
                    // Non-cancelable, so only the two buttons can close the dialog; back or an
                    // outside touch cannot.
                    builder.setCancelable(false);
                    builder.create().show();

                    // Only the prompt's reward button marks playback for restarting on the return.
                    binding.player.pause();
                }
            }
        });

        binding.player.setOnPlayListener(new MPVideoView.PlayListener() {
            @Override
            public void onPause() {

            }

            @Override
            public void onPlay() {

            }

            @Override
            public void onStop() {
                // A reported stop immediately calls play() again.
                binding.player.play();
            }

            @Override
            public void onPrepared() {

            }
        });
    }

    public static void reloadAd(DaDaTuTvPlayActivity activity) {
        // Mirrors initView's ad request with a fresh PlayAdListener, using the base activity field
        // because the method is static.
        AppHelper.loadFeedAd(activity.activity, new PlayAdListener(activity));
    }

}
