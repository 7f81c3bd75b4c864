/*
 * Only closes the dialog whose button was clicked, after a null check that throws for a null
 * dialog.
 */
package settings;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
