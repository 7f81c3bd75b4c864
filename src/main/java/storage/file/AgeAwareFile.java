/*
 * Cache file that reports its age from a timestamp FileUtils reads for the file, instead of the
 * base age.
 */
package storage.file;

import com.instabug.library.util.TimeUtils;

import app.disk.CacheFile;

import app.files.FileUtils;

import java.io.File;

public final class AgeAwareFile extends CacheFile {
    public AgeAwareFile(File file) {
        super(file);
    }

    @Override
    public final long getAge() {
        // For example, timestamp 1000 read at time 5000 gives age 4000.
        long logTimestamp = FileUtils.getTimestamp(file);

        // without a timestamp the default age is used
        return logTimestamp == -1 ? super.getAge() : (TimeUtils.currentTimeMillis() - logTimestamp);
    }
}
