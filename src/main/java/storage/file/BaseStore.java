/*
 * Abstract file-cache base with an empty FileCache.Builder subclass.
 */
package storage.file;

import app.disk.FileCache;

public abstract class BaseStore extends FileCache {
    public static final class Builder extends FileCache.Builder {
    }
}
