/*
 * Dismisses the dialog on any click. Both branches end in the same dismiss, so `kind` does not
 * change the outcome.
 */
package app.streak;

import android.content.DialogInterface;

import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;

public final class EndOfSessionDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.kind != 0) {
            int i2 = EndOfSessionActivity.UNSET_CODE;
            dialogInterface.dismiss();
            return;
        }
        int i3 = StreakFragment.STATE_IDLE;
        dialogInterface.dismiss();
    }

    public EndOfSessionDismissListener(int kind) {
        this.kind = kind;
    }
}
