/*
 * Click listener for a dialog button, built with a variant number that picks a branch in onClick;
 * it keeps no other state and does not read the clicked button index.
 */
package app.inbetween;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int variant;

    public DialogDismissListener(int variant) {
        this.variant = variant;
    }

    // Every variant simply closes the dialog.
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
