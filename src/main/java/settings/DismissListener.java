/*
 * Closes the dialog whose button was clicked, whatever the kind. kind only decides which branch
 * runs, and each branch ends in dismiss. SettingsChoiceListener attaches kind 0 to its
 * wait-for-sync alert.
 */
package settings;

import android.content.DialogInterface;

import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignPasswordActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissListener
        implements DialogInterface.OnClickListener {

    public final int kind;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kinds 0 to 3 check the dialog for null first, so a null dialog throws there; any other
        // kind calls dismiss directly.
        switch (kind) {
            case 0:
                int initialState = SettingsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            case 1:
                initialState = SettingsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            case 2:
                SignEmailActivity.Companion companion2 = SignEmailActivity.Companion;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            case 3:
                SignPasswordActivity.Companion companion3 = SignPasswordActivity.Companion;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }

    /**
     * kind is stored as given with no range check, so values outside 0 to 3 fall to the default
     * branch.
     */
    public DismissListener(int kind) {
        this.kind = kind;
    }
}
