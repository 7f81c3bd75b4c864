/*
 * On run, casts the connection to ContentFragment, sets its client's a to zero and f to null, then
 * delivers f_2.m. It throws ClassCastException for other connection types.
 */
package billing.internal;

import android.content.ServiceConnection;

import com.android.billingclient.api.f_2;

public final class ServiceConnectionCleanupTask implements Runnable {
    public final ServiceConnection connection;

    public ServiceConnectionCleanupTask(ServiceConnection serviceConnection) {
        this.connection = serviceConnection;
    }

    @Override
    public final void run() {
          ContentFragment content = (ContentFragment)connection;
          content.client.a = 0;
          content.client.f = null;
          content.deliverResult(f_2.m);
    }
}
