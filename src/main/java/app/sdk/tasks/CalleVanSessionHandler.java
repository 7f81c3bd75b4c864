/*
 * Reacts to every emitted event by logging and scheduling a background SyncSessionsTask, which
 * reaches the session syncer through the core held here.
 */
package app.sdk.tasks;

import app.concurrency.TaskExecutor;
import app.support.AppLog;
import io.reactivex.functions.Consumer;

public final class CalleVanSessionHandler implements Consumer {
    public final com.instabug.library.h_2 core;

    public CalleVanSessionHandler(com.instabug.library.h_2 core) {
        this.core = core;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object event) throws Exception {
        AppLog.verbose("NDK crashing session found. Sync old sessions");
        // The event value is ignored, and each event queues a new sync.
        TaskExecutor.runInBackground(new SyncSessionsTask(this));
    }
}
