/*
 * Reports a failed session to the asset module service. execute sends a Bundle holding only the
 * session id through notifySessionFailed on the manager's d.n service, and a SessionFailedCallback
 * built from the second callback takes the reply.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import app.core.AssetModuleService;
import app.core.AssetTask;
import app.tasks.TaskCallback;

/**
 * Task to notify session has failed.
 */
public final class NotifySessionFailedTask extends AssetTask {
    public final com.google.android.play.core.oblanex.a_2 assetPackManager;
    public final int sessionId;
    public final TaskCallback callback;

    public NotifySessionFailedTask(com.google.android.play.core.oblanex.a_2 manager,
                                   TaskCallback taskCallback, int sessId, TaskCallback callback2) {
        // The first callback goes to AssetTask; execute reads only the second.
        super(taskCallback);
        this.assetPackManager = manager;
        this.sessionId = sessId;
        this.callback = callback2;
    }

    @Override
    public void execute()
    {
        try {
            com.google.android.play.core.oblanex.a_2 manager = assetPackManager;
            AssetModuleService service = manager.d.n;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            service.notifySessionFailed(manager.a, bundle, com.google.android.play.core.oblanex.a_2.a(), new SessionFailedCallback(assetPackManager, callback));
        } catch (RemoteException e) {
            com.google.android.play.core.oblanex.a_2.g.d(e, "notifySessionFailed", new Object[0]);
        }
    }
}
