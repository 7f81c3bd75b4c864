// Stand-in for Google Play Billing (com.android.billingclient:billing 5.x), which no registry here
// serves: the SkuDetailsResponseListener callback.
package com.android.billingclient.api;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, java.util.List<SkuDetails> skuDetailsList);
}
