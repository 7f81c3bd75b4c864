/*
 * Dialog button handler whose action depends on kind. Kind 0 treats owner as a pricing
 * AddAccountAction and opens the system add-account settings. Any other kind treats owner as a
 * SignPasswordActivity and opens login with its email. Both paths dismiss the dialog and ignore
 * which button was clicked.
 */
package app.pricing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignPasswordActivity;

import logging.Logger2;
import runtime.Checks;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * Selects the branch in onClick and fixes the type owner must have; a mismatched pair fails
     * with a ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public DialogClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogIface, int unused) {
        switch(this.kind) {
            case 0:
                PricingActivity.AddAccountAction action = (PricingActivity.AddAccountAction)this.owner;
                dialogIface.dismiss();
                Context activity = action.activity;
                int defaultValue = PricingActivity.DEFAULT_VALUE;
                activity.getClass();
                Intent intent = (new Intent("android.settings.ADD_ACCOUNT_SETTINGS")).setFlags(268435456);
                // Limits the add-account screen to the single listed account type.
                String[] accountTypes = new String[]{"com.google"};
                intent.putExtra("account_types", accountTypes);
                // Checks for a handler first, so a device without this settings screen logs an
                // error instead of throwing ActivityNotFoundException.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    Logger2.error("No Intent available to handle action");
                }

                return;
            default:
                SignPasswordActivity activity2 = (SignPasswordActivity)this.owner;
                SignPasswordActivity.Companion companion = SignPasswordActivity.companion;
                Checks.checkParameter(activity2, "this$0");
                Checks.checkParameter(dialogIface, "dialog");
                dialogIface.dismiss();
                LoginActivity.LoginIntentFactory loginIntentFactory = LoginActivity.Companion;
                Context applicationContext = activity2.getApplicationContext();
                String emailString;
                // A null email goes to throwUninitialized, and the throw null after it ends the
                // branch either way.
                if ((emailString = activity2.email) != null) {
                    loginIntentFactory.getClass();
                    // Builds the intent from the application context but starts it from the
                    // activity.
                    activity2.startActivity(LoginActivity.LoginIntentFactory.newIntent(applicationContext, emailString));
                    return;
                }

                Checks.throwUninitialized("email");
                throw null;
        }
    }
}
