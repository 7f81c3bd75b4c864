/*
 * Callback receiving a BillingResult together with the purchases it describes.
 */
package billing.internal;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingClientListener {
    void onPurchasesResponse(BillingResult result, List<Purchase> list);
}
