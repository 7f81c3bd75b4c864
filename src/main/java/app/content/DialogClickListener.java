/*
 * Handles a dialog button press in one of two ways picked by mode: it opens the store details page
 * for the package named in the URI, or it re-enables a view and dismisses the dialog. The pressed
 * button index is not used.
 */
package app.content;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public DialogClickListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                InbetweenContentActivity activity = (InbetweenContentActivity) target;
                activity.getClass();
                // ACTION_VIEW on the market scheme URI is resolved by whichever installed app
                // handles that scheme.
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.tts"));
                activity.startActivity(marketIntent);
                break;
            default:
                View view = (View) target;
                final int defaultValue = SettingsActivity.defaultValue;
                // In this mode the target must be a View; it is enabled again before the dialog
                // closes.
                view.setEnabled(true);
                dialogInterface.dismiss();
                break;
        }
    }
}
