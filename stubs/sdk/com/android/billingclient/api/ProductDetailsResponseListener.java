// Stand-in for Google Play Billing (com.android.billingclient:billing 5.x), which no registry here
// serves: the ProductDetailsResponseListener callback.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetailsList);
}
