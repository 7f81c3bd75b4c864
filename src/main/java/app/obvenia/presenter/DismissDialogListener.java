/*
 * Handles a dialog button by dismissing the dialog, whichever button index was clicked. Kind 0 and
 * every other kind differ only in which activity's static int they read into a local first, so all
 * kinds end with the dialog dismissed.
 */
package app.obvenia.presenter;

import android.content.DialogInterface;

import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                int i2 = EndOfSessionActivity.UNSET_CODE;
                dialogInterface.dismiss();
                break;
            }
            default: {
                int i3 = PlayerBaseActivity.NO_RESULT;
                dialogInterface.dismiss();
            }
        }
    }
}
