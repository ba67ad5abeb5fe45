/*
 * Receives the stream url emitted by TvPlaySource and hands it to the activity's player; errors
 * change nothing.
 */
package app.tv.listener;

import com.jalvenor.implement.mvvm.view.activity.TvPlayActivity;

import app.base.ResultCallback;

public class TvPlayCallback implements ResultCallback {
    public final TvPlayActivity activity;

    public TvPlayCallback(final TvPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        String url = (String) object;
        activity.binding.player.setUrl(url);
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
