/*
 * Wraps a File as a cleanup Task and reports its age in milliseconds.
 */
package app.disk;

import cleanup.Task;

import com.instabug.library.util.TimeUtils;

import java.io.File;

public class CacheFile implements Task<File> {

    public final File file;

    public CacheFile(File f) {
        file = f;
    }

    /**
     * For a missing file lastModified returns 0, so the age equals the current time.
     */
    public long getAge() {
        return TimeUtils.currentTimeMillis() - file.lastModified();
    }

}
