/*
 * Dismisses the clicked dialog for every kind. Kind 1 also reads LearnModeActivity.DEFAULT_MODE.
 * Any kind other than 0 or 1 reads LoginActivity.Companion and checks that the dialog is not null
 * through the Kotlin null check before dismissing it.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;


public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            default: {
                LoginActivity.Companion loginIntentFactory = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int mode = LearnModeActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                return;
            }
            case 0: 
        }
        dialogInterface.dismiss();
    }
}
