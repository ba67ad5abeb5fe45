/*
 * Takes the stream URL emitted by the play-page loader and passes it to the activity's player
 * through setUrl. Errors are ignored, so a failed lookup leaves the player's current URL in place.
 */
package app.search.aikandy;

import app.base.ResultCallback;

import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvPlayActivity;

public class AiKanDYPlayCallback implements ResultCallback {

    public final AiKanDYTvPlayActivity activity;

    public AiKanDYPlayCallback(AiKanDYTvPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSuccess(Object o) {
        // The cast expects a String result; any other type throws ClassCastException.
        String url = (String) o;
        activity.binding.player.setUrl(url);
    }
}
