/*
 * Directory-cache builder that wraps each created file in an AgeAwareFile, so entries age by their
 * timestamps.
 */
package storage.file;

import app.disk.AbstractDirectoryCache;
import app.disk.CacheFile;

import java.io.File;

public final class FileFactory extends AbstractDirectoryCache.Builder {

    @Override
    public final CacheFile createFile(File file) {
        return new AgeAwareFile(file);
    }

}
