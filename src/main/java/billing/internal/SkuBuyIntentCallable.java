/*
 * Calls H on the client's service object f with the app's package name, skuDetails.a() and the
 * payload, and returns the reply unchanged. Any RemoteException propagates to whoever invokes
 * call, such as an executor's Future.
 */
package billing.internal;

import android.os.RemoteException;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class SkuBuyIntentCallable implements Callable {
    public final BillingClientImpl client;
    public final SkuDetails skuDetails;
    public final String payload;

    public SkuBuyIntentCallable(BillingClientImpl client, SkuDetails skuDetails, String payload) {
        this.client = client;
        this.skuDetails = skuDetails;
        this.payload = payload;
    }

    @Override
    public final Object call() throws RemoteException {
        return this.client.f.H(this.client.e.getPackageName(), this.skuDetails.a(), this.payload);
    }
}
