/*
 * Acts as an RxJava consumer of CacheEvents. For type "sdk_state" with value "built", it enqueues
 * a new j_2 for the sdk on the task executor while holding the sdk's monitor. Every other event is
 * only logged.
 */
package app.sdk.tasks;

import io.reactivex.functions.Consumer;

import app.support.AppLog;


import com.instabug.library.h_2;
import com.instabug.library.j_2;

import event.CacheEvent;

import executor.TaskExecutor;

public final class StopSdkSubscriber implements Consumer {
    public final h_2 sdk;

    public StopSdkSubscriber(h_2 sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void accept(Object cacheEvent) throws Exception {
        CacheEvent event = (CacheEvent) cacheEvent;
        StringBuilder sb = new StringBuilder("stopSdk Subscriber received sdkCoreEvent ");
        sb.append(event.value);
        AppLog.debug(sb.toString());
        // A null type throws here, and a null value throws only when the type is "sdk_state".
        if (event.type.equals("sdk_state") && event.value.equals("built")) {
            final h_2 instabugSdk = this.sdk;
            synchronized (instabugSdk) {
                TaskExecutor.enqueue(new j_2(instabugSdk));
            }
        }
    }
}
