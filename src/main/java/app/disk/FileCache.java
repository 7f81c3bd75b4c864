/*
 * Abstract cache of CacheFile entries exposing its directory and the visitors called on picked
 * files.
 */
package app.disk;

import cleanup.Cache;

import java.util.List;

public abstract class FileCache extends Cache<CacheFile> {

    public static class Config {

    }

    public abstract DirectoryCache getDirectory();

    public abstract List getVisitors();

}
