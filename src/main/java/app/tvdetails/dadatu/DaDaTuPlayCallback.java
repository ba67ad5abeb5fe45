/*
 * Hands the play address emitted by DaDaTuPlayLoader to the activity's player view.
 */
package app.tvdetails.dadatu;


import app.base.ResultCallback;

import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvPlayActivity;

/**
 * 大大图播放回调
 */

public class DaDaTuPlayCallback implements ResultCallback {

    public final DaDaTuTvPlayActivity activity;

    public DaDaTuPlayCallback(DaDaTuTvPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast to String matches the item type that DaDaTuPlayLoader emits.
        String url = (String) o;
        activity.binding.player.setUrl(url);
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
