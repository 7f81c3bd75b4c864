/*
 * Pairs a client with a BillingResult as a Runnable. However, run always throws
 * UnsupportedOperationException, so it never reads either stored value.
 */
package billing.internal;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;

public final class PurchaseResultTask implements Runnable {
    public final BillingClientImpl client;
    public final BillingResult result;

    public PurchaseResultTask(BillingClientImpl client, BillingResult billingResult) {
        this.client = client;
        this.result = billingResult;
    }

    @Override
    public final void run() {
        throw new UnsupportedOperationException("purchases-response delivery inside BillingClientImpl: library-internal, not used here");
    }
}
