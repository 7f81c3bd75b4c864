package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;

import android.app.Activity;


/**
 * Kind 0 expects an AlreadyKnownActivity owner and any other kind a SettingsActivity; a mismatch
 * throws ClassCastException.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Activity owner;
    public final int kind;
    public DialogClickListener(Activity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i1) {
        switch (this.kind) {
            case 0:
                AlreadyKnownActivity activity = (AlreadyKnownActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens the store page for the Google text-to-speech engine via a market URI,
                // and does nothing if no app handles it.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.tts")));
                } catch (ActivityNotFoundException e) {
                    // No app can open the market URI; leave the dialog action without effect.
                }
                break;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) owner;
                int i2 = SettingsActivity.defaultValue;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                // Dismisses before notifying the presenter so the dialog is gone however the
                // presenter reacts.
                dialogInterface.dismiss();
                settingsActivity.getSettingsPresenter().doDowngradePlan();
        }
    }
}
