/*
 * Callback receiving a BillingResult with an untyped list of history entries.
 */
package billing.internal;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

public interface PurchaseHistoryListener {
    void onHistoryResponse(BillingResult result, ArrayList list);
}
