/*
 * Dialog button listener that dismisses the dialog for every variant; variants other than 0 and 1
 * first check the dialog for null.
 */
package app.streak;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;


public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int variant;

    public DismissClickListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 behave the same, and a null dialog fails on the dismiss call.
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
        }
    }
}
