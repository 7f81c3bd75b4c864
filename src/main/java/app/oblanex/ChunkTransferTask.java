/*
 * Task whose result is the ParcelFileDescriptor found under "chunk_file_descriptor" in the reply
 * bundle.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class ChunkTransferTask extends AssetPackTask<ParcelFileDescriptor> {

    public ChunkTransferTask(com.google.android.play.core.assetpacks.a_2 manager, tasks.TaskCompleter completer) {
        super(manager, completer);
    }

    @Override
    public final void onGetChunkFileDescriptor(Bundle bundle, Bundle bundle2) throws RemoteException {
       // The base handling runs first; the result is set only after it returns normally.
       super.onGetChunkFileDescriptor(bundle, bundle2);

        // Bundle.getParcelable returns null when the key is absent, so the completer then receives
        // null.
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) bundle.getParcelable("chunk_file_descriptor");

        completer.setResult(parcelFileDescriptor);
    }

}
