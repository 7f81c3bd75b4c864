/*
 * Deletes one cache file when disposed, logging a warning that names the file if File.delete
 * reports failure and an error if it throws.
 */
package app.disk;

import cleanup.Disposable;

import java.io.File;

import app.support.AppLog;

public final class FileDisposable implements Disposable {

    public final CacheFile file;

    public FileDisposable(CacheFile f) {
        file = f;
    }

    @Override public void dispose() {
        try {
            File f = file.file;
            // delete returns false for a missing file or a non-empty directory, which leads to the
            // warning rather than an exception.
            boolean good = f.delete();
            if (!good) {
                String name = f.getName();
                AppLog.warn("couldn't delete disposable file (" + name + ")");
            }
        } catch (Exception e) {
            // The exception's message is not logged, only a fixed line.
            AppLog.error("couldn't delete disposable file");
        }
    }

}
