/*
 * Dialog click handler for the learn screen: any button dismisses the dialog first and then tells
 * the activity through onDialogDismiss.
 */
package learn;

import android.content.DialogInterface;

import com.galvenor.fluentu.ui.learn.LearnModeActivity;

public final class DismissListener implements DialogInterface.OnClickListener
{
    public final LearnModeActivity activity;

    public DismissListener(LearnModeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        activity.onDialogDismiss();
    }
}
