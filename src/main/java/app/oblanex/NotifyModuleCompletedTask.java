/*
 * Reports to the asset module service that a module finished for a session. The Bundle carries
 * only the session id and module name, and a ModuleCompletedCallback receives the reply.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import app.core.AssetModuleService;
import app.core.AssetTask;
import app.tasks.TaskCallback;

/**
 * Task to notify that a module has completed.
 */
public final class NotifyModuleCompletedTask extends AssetTask
{
    public final com.google.android.play.core.oblanex.a_2 assetPackManager;
    public final int sessionId;
    public final String moduleName;
    public final TaskCallback callback;
    public final int moduleVersion;

    public NotifyModuleCompletedTask(com.google.android.play.core.oblanex.a_2 manager,
                                     TaskCallback taskCallback, int sessId, String pkgNm, TaskCallback callback2, int version) {
        super(taskCallback);
        this.assetPackManager = manager;
        this.sessionId = sessId;
        this.moduleName = pkgNm;
        this.callback = callback2;
        // moduleVersion never reaches the service; it goes only to ModuleCompletedCallback, along
        // with the session id and module name.
        this.moduleVersion = version;
    }

    @Override
    public void execute()
    {
        try
        {
            com.google.android.play.core.oblanex.a_2 manager = assetPackManager;
            AssetModuleService service = manager.d.n;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            // manager.a and the result of a_2.a() are passed through unchanged, as in the other
            // notify tasks.
            service.notifyModuleCompleted(manager.a, bundle, com.google.android.play.core.oblanex.a_2.a(), new ModuleCompletedCallback(assetPackManager, callback, sessionId, moduleName, moduleVersion));
        }
        catch (RemoteException e)
        {
            com.google.android.play.core.oblanex.a_2.g.d(e, "notifyModuleCompleted", new Object[0]);
        }
    }
}
