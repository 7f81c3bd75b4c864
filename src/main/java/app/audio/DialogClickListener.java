/*
 * Dialog button listener that dismisses the dialog on any click; kind 0 and every other kind take
 * the same branch, and the button index is not read.
 */
package app.audio;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    public final int which;
    
    public DialogClickListener(final int which) {
        this.which = which;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.which) {
            default: {
                dialogInterface.dismiss();
                return;
            }
            case 0: {
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
