/*
 * Runs the session syncer, taken from the owning handler's core, through prepare, sync and finish
 * in that order.
 */
package app.sdk.tasks;

import app.session3.SessionSyncer;

public final class SyncSessionsTask implements Runnable {
    public final CalleVanSessionHandler owner;

    public SyncSessionsTask(CalleVanSessionHandler calleVanSessionHandler) {
        this.owner = calleVanSessionHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SessionSyncer syncer = this.owner.core.c;
        // If prepare or sync throws, the later steps are skipped.
        syncer.prepare();
        syncer.sync();
        syncer.finish();
    }
}
