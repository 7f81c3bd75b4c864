/*
 * Tells the asset module service that one chunk, keyed by session id, module name, slice id and
 * chunk number, has been transferred. execute builds a Bundle under the same keys as the chunk
 * descriptor request and calls notifyChunkTransferred on the manager's d.n service. A
 * ChunkTransferredCallback wrapping the second callback takes the reply.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import app.core.AssetModuleService;
import app.core.AssetTask;
import app.tasks.TaskCallback;

public final class NotifyChunkTransferredTask extends AssetTask {
    public final com.google.android.play.core.oblanex.a_2 assetPackManager;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    public final TaskCallback callback;

    public NotifyChunkTransferredTask(com.google.android.play.core.oblanex.a_2 manager,
                                      TaskCallback taskCallback, int sessId, String packNm, String slcId, int chnkNumber, TaskCallback callback2) {
        // The first callback goes to AssetTask; execute reads only the second.
        super(taskCallback);
        this.assetPackManager = manager;
        this.sessionId = sessId;
        this.moduleName = packNm;
        this.sliceId = slcId;
        this.chunkNumber = chnkNumber;
        this.callback = callback2;
    }
    @Override
    public void execute()
    {
        try {
            com.google.android.play.core.oblanex.a_2 manager = this.assetPackManager;
            AssetModuleService service = manager.d.n;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            bundle.putString("module_name", this.moduleName);
            bundle.putString("slice_id", this.sliceId);
            bundle.putInt("chunk_number", this.chunkNumber);
            service.notifyChunkTransferred(manager.a, bundle, com.google.android.play.core.oblanex.a_2.a(), new ChunkTransferredCallback(this.assetPackManager, this.callback));
        } catch (RemoteException e) {
            com.google.android.play.core.oblanex.a_2.g.d(e, "notifyChunkTransferred", new Object[0]);
        }
    }
}
