/*
 * When run, returns FileUtils.listFiles for the directory fixed at construction; ZipFilesTask runs
 * it through TaskExecutor to get the first file list.
 */
package app.events;

import app.support.FileUtils;
import app.tasks.Observer;

import java.io.File;

public final class FileListLoader implements Observer {
    public final File file;

    public FileListLoader(File file) {
        this.file = file;
    }

    @Override
    public final Object run() throws Exception {
        return FileUtils.listFiles(this.file);
    }
}
