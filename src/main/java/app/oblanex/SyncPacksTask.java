/*
 * Asks the asset module service to sync the given packs. execute converts the map with a_2.d and
 * calls syncPacks on the manager's d.n service, with a SessionStatesTask wrapping the second
 * callback for the reply.
 */
package app.oblanex;

import android.os.RemoteException;

import app.core.AssetTask;
import app.tasks.TaskCallback;
import java.util.HashMap;
import java.util.Map;

/**
 * Task to sync asset packs.
 */
public final class SyncPacksTask extends AssetTask {
    public final com.google.android.play.core.oblanex.a_2 assetPackManager;
    public final Map packsByName;
    public final TaskCallback callback;

    public SyncPacksTask(com.google.android.play.core.oblanex.a_2 manager,
                         TaskCallback taskCallback, HashMap packsInflight, TaskCallback callback2) {
        super(taskCallback);
        this.assetPackManager = manager;
        this.packsByName = packsInflight;
        this.callback = callback2;
    }

    @Override
    public void execute()
    {
        try {
            this.assetPackManager.d.n.syncPacks(this.assetPackManager.a, com.google.android.play.core.oblanex.a_2.d(this.packsByName), new SessionStatesTask(this.assetPackManager, this.callback));
        } catch (RemoteException e) {
            com.google.android.play.core.oblanex.a_2.g.d(e, "syncPacks", new Object[0]);
            this.callback.onFailure(new RuntimeException(e));
        }
    }
}
