/*
 * Acknowledges a purchase token through the client's service object f and reports the outcome to
 * the listener as a BillingResult. A bundle carrying the library version is sent with the package
 * name and token. The reply bundle is then read for a response code and a debug message. If the
 * service call throws, the fixed result f_2.l is reported instead. call always returns null, so
 * the outcome reaches callers only through logAcknowledgeResponse.
 */
package billing.internal;

import android.os.Bundle;

import app.sync.MultiFunctionAdapter;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.f_2;

import java.util.concurrent.Callable;

public final class AcknowledgePurchaseCallable implements Callable {
    public final BillingClientImpl client;
    public final PurchaseTokenHolder params;
    public final MultiFunctionAdapter listener;

    public AcknowledgePurchaseCallable(BillingClientImpl client, PurchaseTokenHolder purchaseTokenHolder, MultiFunctionAdapter acknowledgePurchaseResponseListener) {
        this.client = client;
        this.params = purchaseTokenHolder;
        this.listener = acknowledgePurchaseResponseListener;
    }

    @Override
    public final Object call() {
        Bundle acknowledgePurchase;
        BillingClientImpl client = this.client;
        // getClass throws NullPointerException on a null client before any service call is made.
        client.getClass();
        try {
            nf.d_2 service = client.f;
            String packageName = client.e.getPackageName();
            String purchaseToken = this.params.purchaseToken;
            String libraryVersion = client.b;
            int i = nf.a_2.a;
            acknowledgePurchase = new Bundle();
            acknowledgePurchase.putString("playBillingLibraryVersion", libraryVersion);
            acknowledgePurchase = service.K(packageName, purchaseToken, acknowledgePurchase);
        } catch (Exception e) {
            String valueOf = String.valueOf(e);
            StringBuilder stringBuilder = new StringBuilder(32 + valueOf.length());
            stringBuilder.append("Error acknowledge purchase; ex: ");
            stringBuilder.append(valueOf);
            nf.a_2.f("BillingClient", stringBuilder.toString());
            BillingResult billingResult = f_2.l;
            // logAcknowledgeResponse is static, so the listener field only serves this null check.
            this.listener.getClass();
            MultiFunctionAdapter.logAcknowledgeResponse(billingResult);
            return null;
        }
        int responseCode = nf.a_2.a("BillingClient", acknowledgePurchase);
        String debugMessage = nf.a_2.d("BillingClient", acknowledgePurchase);
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.a = responseCode;
        builder.b = debugMessage;
        BillingResult billingResult = builder.build();
        this.listener.getClass();
        MultiFunctionAdapter.logAcknowledgeResponse(billingResult);
        return null;
    }
}
