/*
 * Deletes the local file at a Uri's path. It runs synchronously through apply, or on TaskExecutor
 * through execute, which wraps it in a DeleteTask that reports to a callback.
 */
package files;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

import threading.TaskExecutor;

public final class FileDeleter implements Transformer<Boolean, Void> {

    public final Uri uri;

    public FileDeleter(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Boolean apply(Void aVoid) throws IOException {
        synchronized (this) {
            return delete2();
        }
    }

    public boolean delete2() {
        // Returns false without touching the file system when the Uri or its path is null, and
        // also when File.delete fails.
        return uri != null && uri.getPath() != null && new File(uri.getPath()).delete();
    }

    public void execute(ResultCallback<Boolean> callback) {
        TaskExecutor.execute(new DeleteTask(this, callback));
    }
}
