/*
 * Handles the result of a BillingManagerImpl connection attempt, working directly on the manager's
 * public fields. On success it requests SKU details for a fixed list of subscription products and
 * queries owned subscriptions. It then tells the manager's callback that billing is ready and,
 * when auto-launch is set, launches any parked purchase flow. Code 3 is reported as billing
 * unavailable, and other failures are only logged. The parked flow is cleared after every result,
 * so each setup attempt tries it at most once.
 */
package app.pricing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

import app.browse.view.MultiCallbackAdapter;
import app.handlers.ComposedHandler;
import logging.Logger2;

public final class BillingSetupListener
implements BillingClientStateListener
{
    public final BillingManagerImpl manager;
    /**
     * Set by startConnection's autoLaunch argument; connect passes true.
     */
    public final boolean launchAfterSetup;

    public BillingSetupListener(BillingManagerImpl manager, boolean launchAfterSetup) {
        this.manager = manager;
        this.launchAfterSetup = launchAfterSetup;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        Logger2.debug("BillingManagerImpl onBillingSetupFinished %s", result.getDebugMessage());
        int responseCode = result.getResponseCode();
        // Zero is the success path; code 3 goes to onBillingUnavailable.
        if (responseCode == 0) {
            Logger2.debug("BillingManagerImpl onBillingSetupFinished successfully");
            this.manager.getClass();
            // Subscription products whose details are queried once connected
            ArrayList<String> skus = new ArrayList<String>();
            skus.add("com.galvenor.fluentu.paym.plus_annually_trial");
            skus.add("com.galvenor.fluentu.paym.plus_monthly_trial");
            skus.add("fluentu.paym.annual.trial.discount.144");
            skus.add("fluentu.paym.annual.trial.discount.96");
            skus.add("fluentu.paym.annual.trial.discount.72");
            skus.add("fluentu.paym.annual.trial.discount.48");
            skus.add("fluentu.paym.annual.trial.discount.36");
            skus.add("com.galvenor.fluentu.paym.plus_annually_trial_discount");
            // These ids are queried as subscriptions, and the response goes to a
            // MultiCallbackAdapter bound to the manager.
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(new ArrayList(skus));
            params.setType(BillingClient.SkuType.SUBS);
            SkuDetailsParams params2 = params.build();
            this.manager.billingClient.querySkuDetailsAsync(params2, new MultiCallbackAdapter(this.manager));
            // If readiness fails here, manager.purchases becomes null and initPayment then finds
            // no purchase to replace.
            if (!this.manager.billingClient.isReady()) {
                Logger2.debug("BillingClient is not ready");
                this.manager.purchases = null;
            } else {
                Logger2.debug("Query purchases");
                this.manager.billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, new ComposedHandler(this.manager, 5)::onPurchasesResponse);
            }

            BillingListener callback;
            // The callback is read at call time, so a disconnect before setup finishes means no
            // one is notified.
            if ((callback = this.manager.callback) != null) {
                callback.onBillingReady();
            }
            // A launch needs both the parked params and the parked activity.
            if (this.launchAfterSetup) {
                BillingFlowParams pendingParams;
                if ((pendingParams = this.manager.pendingParams) != null) {
                    Activity pendingActivity;
                    if ((pendingActivity = this.manager.pendingActivity) != null) {
                        this.manager.billingClient.launchBillingFlow(pendingActivity, pendingParams);
                    }
                }
            }
        } else if (responseCode == 3) {
            BillingListener callback;
            if ((callback = this.manager.callback) != null) {
                callback.onBillingUnavailable();
            }

        } else {
            Logger2.debug("BillingManagerImpl onBillingSetupFinished error %s", result.getDebugMessage());
        }
        this.manager.pendingActivity = null;
        this.manager.pendingParams = null;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
