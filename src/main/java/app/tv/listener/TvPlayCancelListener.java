/*
 * Dialog button listener that only dismisses the dialog; unlike the reward button, it leaves
 * resumeOnShow and episodeUnlocked untouched.
 */
package app.tv.listener;

import android.content.DialogInterface;

import com.jalvenor.implement.mvvm.view.activity.TvPlayActivity;

public class TvPlayCancelListener implements DialogInterface.OnClickListener {
    public final TvPlayActivity activity;

    public TvPlayCancelListener(final TvPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
