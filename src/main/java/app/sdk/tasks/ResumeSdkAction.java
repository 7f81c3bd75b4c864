/*
 * Passes ENABLED to the core's g method and posts an SdkResumer to the main thread, but only when
 * d_2.a() returns a value. The verbose log is written either way.
 */
package app.sdk.tasks;

import com.instabug.library.InstabugState;

import app.concurrency.TaskExecutor;
import app.support.AppLog;
import util.SafeRunnable;

public final class ResumeSdkAction implements SafeRunnable {
    @Override // util.SafeRunnable
    public final void run() {
        if (com.instabug.library.d_2.a() != null) {
            com.instabug.library.h_2 core = com.instabug.library.d_2.a().a;
            core.getClass();
            AppLog.debug("Resuming Instabug SDK functionality temporary");
            core.g(InstabugState.ENABLED);
            TaskExecutor.runOnMainThread(new SdkResumer(core));
        }
        AppLog.verbose("resumeSdk");
    }
}
