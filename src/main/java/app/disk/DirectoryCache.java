/*
 * Treats one directory path as a cache: it lists the direct children as CacheFile entries built by
 * a factory and measures the folder's total size. Both operations log exceptions and swallow them,
 * returning a partial or empty list, or zero.
 */
package app.disk;

import storage.file.FileFactory;

import app.support.AppLog;
import app.support.FileTypes;

import java.io.File;
import java.util.LinkedList;

public final class DirectoryCache extends AbstractDirectoryCache {

    public final AbstractDirectoryCache.EntryFactory factory;
    public final String path;

    public DirectoryCache(FileFactory fileFactory, String p) {
        // FileFactory must extend EntryFactory to fit this field; its create decides what each
        // CacheFile is.
        factory = fileFactory;
        path = p;
    }

    public final LinkedList<CacheFile> listEntries() {
        LinkedList<CacheFile> entries = new LinkedList<>();
        try {
            File dir = new File(path);
            // listFiles returns null for a missing path or a non-directory, which the check below
            // handles together with exists.
            File[] files = dir.listFiles();
            if (dir.exists() && files != null) {
                for (File f : files) {
                    // Children are not filtered, so subdirectories become entries too.
                    CacheFile entry = factory.create(f);
                    entries.add(entry);
                }
            }
        } catch (Exception e) {
            // An exception mid-loop keeps the entries added before it.
            AppLog.error(e.getMessage());
        }
        return entries;
    }

    public final long getSize() {
        long result;
        try {
            result = FileTypes.getFolderSize(new File(path));
        } catch (Exception e) {
            AppLog.error(e.getMessage());
            // Zero on failure means callers see the folder as empty.
            result = 0L;
        }
        return result;
    }

}
