/*
 * Dialog button handler for the play screen that only dismisses its dialog, whichever button index
 * is passed in.
 */
package app.search.aikandy;

import android.content.DialogInterface;

import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvPlayActivity;

public class AiKanDYDismissListener implements DialogInterface.OnClickListener {

    public final AiKanDYTvPlayActivity activity;

    public AiKanDYDismissListener(AiKanDYTvPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
