// Stand-in for Google Play Billing (com.android.billingclient:billing 5.x), which no registry here
// serves: the PurchasesResponseListener callback.
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
