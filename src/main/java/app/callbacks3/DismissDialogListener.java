package app.callbacks3;

import android.content.DialogInterface;

import com.galvenor.fluentu.ui.signup_flow.signup.SignPasswordActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;


import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler that closes the dialog in every mode; only the parameter checks differ.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissDialogListener(int mode) {
        this.mode = mode;
    }
    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which  The button that was clicked or the position of the clicked item.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
                dialog.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
                dialog.dismiss();
                break;
            case 2:
                SignPasswordActivity.Companion signPasswordCompanion = SignPasswordActivity.Companion;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            // Unlike cases 0 to 2, the default has no null check on dialog, so a null dialog
            // throws from dismiss.
            default:
                int noResult = PlayerBaseActivity.NO_RESULT;
                dialog.dismiss();
        }
        return;

    }
}
