/*
 * Abstract base with a nested factory that turns a File into a CacheFile.
 */
package app.disk;

import java.io.File;

public abstract class AbstractDirectoryCache {

    public static class EntryFactory {

        public CacheFile create(File path) {
            // Throws NullPointerException, so any factory actually used must override create.
            throw null;
        }

    }

}
