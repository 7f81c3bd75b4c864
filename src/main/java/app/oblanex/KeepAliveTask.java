/*
 * Runs a keepAlive call through manager.e.n.M with manager.a and a_2.a(), routing the reply to a
 * KeepAliveResponseTask.
 */
package app.oblanex;

import android.os.RemoteException;

public final class KeepAliveTask extends internal.BaseTask {

    public final com.google.android.play.core.assetpacks.a_2 manager;
    public final tasks.TaskCompleter completer;

    /**
     * The first completer goes to BaseTask; the second is handed on to the response task.
     */
    public KeepAliveTask(
            com.google.android.play.core.assetpacks.a_2 manager, tasks.TaskCompleter taskCompleter, tasks.TaskCompleter completer) {
        super(taskCompleter);
        this.manager = manager;
        this.completer = completer;
    }

    @Override
    public final void execute() {
        try {
            com.google.android.play.core.assetpacks.a_2 manager = this.manager;
            manager.e.n.M(
                    manager.a, com.google.android.play.core.assetpacks.a_2.a(), new KeepAliveResponseTask(this.manager, this.completer));
        } catch (RemoteException e) {
            // The RemoteException is logged under the "keepAlive" tag and not rethrown, so no
            // response task will run for this call.
            com.google.android.play.core.assetpacks.a_2.g.exception(e, "keepAlive");
        }
    }
}
