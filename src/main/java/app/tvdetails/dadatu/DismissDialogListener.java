/*
 * Closes the dialog whose button was pressed; every button does the same, since the which argument
 * is not checked.
 */
package app.tvdetails.dadatu;

import android.content.DialogInterface;

import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvPlayActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public final DaDaTuTvPlayActivity activity;

    public DismissDialogListener(DaDaTuTvPlayActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
