/*
 * Dialog button listener that dismisses its dialog in every branch, whatever button was pressed.
 * The value from construction only decides whether the dialog is null-checked first: branch 0
 * skips the check, while 1 and every other value perform it.
 */
package app.browse.view;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.galvenor.fluentu.ui.signup_flow.signup.SignPasswordActivity;


public final class PasswordDialogListener implements DialogInterface.OnClickListener {
    public final int which;

    public PasswordDialogListener(int which) {
        this.which = which;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int button) {
        switch (this.which) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            default:
                SignPasswordActivity.Companion passwordCompanion = SignPasswordActivity.Companion;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
        }
    }
}
