/*
 * Wraps a Google in-app purchase check as a Callable: each call sends the current access token,
 * the fixed action "check-iap-google", the receipt and the purchase token to the interactor's API
 * service and returns that result unchanged.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.concurrent.Callable;

public final class CheckIapCallable implements Callable {
    public final String receipt;
    public final SettingsInteractor interactor;
    public final String purchaseToken;

    @Override
    public final Object call() {
        SyncInteractorBase client = interactor;
        String receipt = this.receipt;
        String purchaseToken = this.purchaseToken;
        return client.api.service.verifyPurchase(AppPreferences.getInstance().getAccessToken(),
                "check-iap-google", receipt, purchaseToken);
    }

    public CheckIapCallable(SettingsInteractor client, String receipt, String purchaseToken) {
        this.interactor = client;
        this.receipt = receipt;
        this.purchaseToken = purchaseToken;
    }
}
