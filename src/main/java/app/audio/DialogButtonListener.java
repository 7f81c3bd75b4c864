/*
 * Dismisses the clicked dialog for every kind; kinds other than 0 first run Kotlin's non-null
 * parameter check, which throws on a null dialog.
 */
package app.audio;

import android.content.DialogInterface;

import com.galvenor.fluentu.ui.settings.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

// Dismisses the dialog; kind tells which screen it belongs to.
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Every branch only dismisses. They differ in the parameter name the null check reports,
        // and kind 0 has no check at all, so a null dialog there fails at dismiss instead.
        switch (kind) {
            case 0:

                dialogInterface.dismiss();
                return;

            case 1:

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;

            default:

                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
        }
    }
}
