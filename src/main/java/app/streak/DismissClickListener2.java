/*
 * Dismisses the dialog on any button for every kind. Kinds other than 0 and 1 first check that the
 * dialog is not null.
 */
package app.streak;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;


import com.galvenor.fluentu.ui.settings.SettingsActivity;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Decides only whether the null check runs; every branch then dismisses.
     */
    public final int kind;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                int i2 = StreakFragment.STATE_IDLE;
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                int i3 = SettingsActivity.defaultValue;
                // A null dialog throws NullPointerException here, before dismiss is called.
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
        }
    }

    public DismissClickListener2(int kind) {
        this.kind = kind;
    }
}
