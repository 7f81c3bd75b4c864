/*
 * Handles a stop request in one of two ways. While the SDK state is BUILDING, it subscribes a
 * StopSdkSubscriber holding the core. Otherwise it queues a j_2 task for the core, but only when
 * h_2.m() is not NOT_BUILT and k_2.j() passes both the k check and the ENABLED check for the
 * INSTABUG feature. If d_2.a() returns null, neither path runs.
 */
package app.sdk.tasks;

import com.instabug.library.Feature;
import com.instabug.library.InstabugState;

import app.analytics2.AnalyticsManager;
import app.concurrency.TaskExecutor;
import app.support.AppLog;
import event.EventSubscriber;
import util.SafeRunnable;

public final class StopSdkAction implements SafeRunnable {
    @Override // util.SafeRunnable
    public final void run() {
        AnalyticsManager.getInstance().addEvent("disable");
        if (com.instabug.library.d_2.a() != null) {
            com.instabug.library.h_2 core = com.instabug.library.d_2.a().a;
            core.getClass();
            if (SdkStateHolder.getInstance().state == InstabugState.BUILDING) {
                AppLog.debug("stopSdk called while sdk is building");
                EventSubscriber.subscribe(new StopSdkSubscriber(core));
            } else {
                // This stays false when the state is NOT_BUILT or either feature check fails. In
                // that case a stop does nothing beyond recording and logging.
                boolean enabled = false;
                if (com.instabug.library.h_2.m() != InstabugState.NOT_BUILT) {
                    com.instabug.library.k_2 features = com.instabug.library.k_2.j();
                    Feature feature = Feature.INSTABUG;
                    if (features.k(feature) && com.instabug.library.k_2.j().h(feature) == Feature.State.ENABLED) {
                        enabled = true;
                    }
                }
                if (enabled) {
                    AppLog.debug("stopSdk called while sdk is enabled");
                    // The task is queued while holding the core's monitor, so the submission is
                    // serialized with other code that locks the same core.
                    synchronized (core) {
                        TaskExecutor.runSerially(new com.instabug.library.j_2(core));
                    }
                }
            }
        }
        AppLog.verbose("disable");
    }
}
