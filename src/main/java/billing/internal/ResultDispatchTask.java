/*
 * Runnable that reports the fixed result f_2.m through the static logAcknowledgeResponse; the
 * stored dispatcher is only null-checked.
 */
package billing.internal;

import app.sync.MultiFunctionAdapter;

import com.android.billingclient.api.f_2;

public final class ResultDispatchTask implements Runnable {
    public final MultiFunctionAdapter dispatcher;

    public ResultDispatchTask(MultiFunctionAdapter multiFunctionAdapter) {
        this.dispatcher = multiFunctionAdapter;
    }

    @Override
    public final void run() {
        this.dispatcher.getClass();
        MultiFunctionAdapter.logAcknowledgeResponse(f_2.m);
    }
}
