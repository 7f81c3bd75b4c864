/*
 * Holds the network manager and the task worker that session sync and its retry callback share;
 * this class never assigns the static instance field.
 */
package app.session3;

import android.content.Context;

import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.networkv2.NetworkManager;

import sync.BaseUploader;
import worker.TaskWorker;

public final class SessionUploader extends BaseUploader<SessionsBatchDTO, Void> {
    public static SessionUploader instance;

    /**
     * SessionSyncTask sends its first request through this manager, and each retry reuses it.
     */
    public final NetworkManager networkManager = new NetworkManager();
    public final TaskWorker worker;

    public SessionUploader(Context context) {
        this.worker = new TaskWorker(context, 2);
    }
}
