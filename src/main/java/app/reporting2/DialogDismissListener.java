/*
 * Dialog button listener that only dismisses its dialog, whichever button was pressed.
 */
package app.reporting2;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    @Override public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
