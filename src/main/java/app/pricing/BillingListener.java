/*
 * Callback contract for billing connection state, errors, cancelled purchases and purchase
 * updates.
 */
package app.pricing;

import java.util.ArrayList;

public interface BillingListener {
    void onBillingReady();

    void onBillingError(String message);

    void onBillingUnavailable();

    void onPurchaseCanceled();

    void onPurchaseUpdated(String productId, String token, ArrayList items);
}
