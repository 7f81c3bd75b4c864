/*
 * Runnable that passes the stored context to a call on k_2.j(), but only when the network reports
 * the device online. Offline runs do nothing.
 */
package app.sdk.tasks;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;

public final class OnlineCacheFlush implements Runnable {
    public final Context context;

    public OnlineCacheFlush(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (NetworkManager.isOnline(this.context)) {
            com.instabug.library.k_2.j().b(this.context);
        }
    }
}
