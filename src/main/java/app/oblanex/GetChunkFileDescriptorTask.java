/*
 * Asks the asset module service for the file descriptor of one chunk, named by session id, module
 * name, slice id and chunk number. execute packs these into a Bundle under fixed keys and calls
 * getChunkFileDescriptor on the manager's d.n service. A ChunkTransferTask built from the manager
 * and the second callback receives the reply.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import app.core.AssetModuleService;
import app.core.AssetTask;
import app.tasks.TaskCallback;

/**
 * Task to get a chunk's file descriptor.
 */
public final class GetChunkFileDescriptorTask extends AssetTask {
    public final com.google.android.play.core.oblanex.a_2 assetPackManager;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    public final TaskCallback callback;

    public GetChunkFileDescriptorTask(com.google.android.play.core.oblanex.a_2 manager,
                                      TaskCallback taskCallback, int sessId, String pkgNm, String slcId, int chnkNumber, TaskCallback callback2) {
        // The first callback goes to AssetTask; execute reads only the second.
        super(taskCallback);
        this.assetPackManager = manager;
        this.sessionId = sessId;
        this.moduleName = pkgNm;
        this.sliceId = slcId;
        this.chunkNumber = chnkNumber;
        this.callback = callback2;
    }

    @Override
    public void execute() {
        try {
            com.google.android.play.core.oblanex.a_2 manager = this.assetPackManager;
            AssetModuleService service = manager.d.n;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            bundle.putString("module_name", this.moduleName);
            bundle.putString("slice_id", this.sliceId);
            bundle.putInt("chunk_number", this.chunkNumber);
            service.getChunkFileDescriptor(manager.a, bundle, com.google.android.play.core.oblanex.a_2.a(), new ChunkTransferTask(this.assetPackManager, this.callback));
        } catch (RemoteException e) {
            com.google.android.play.core.oblanex.a_2.g.c("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.moduleName, this.sliceId, this.chunkNumber, this.sessionId);
            this.callback.onFailure(new RuntimeException(e));
        }
    }
}
