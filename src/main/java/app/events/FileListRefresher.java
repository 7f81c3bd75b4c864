/*
 * Behaves the same as FileListLoader; ZipFilesTask uses it for the second listing, taken after
 * zipping.
 */
package app.events;

import app.support.FileUtils;
import app.tasks.Observer;

import java.io.File;

public final class FileListRefresher implements Observer {
    public final File file;

    public FileListRefresher(File file) {
        this.file = file;
    }

    @Override
    public final Object run() throws Exception {
        return FileUtils.listFiles(this.file);
    }
}
