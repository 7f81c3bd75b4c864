// Stand-in for Google Play Billing (com.android.billingclient:billing 5.x), which no registry here
// serves: the AcknowledgePurchaseResponseListener callback.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
