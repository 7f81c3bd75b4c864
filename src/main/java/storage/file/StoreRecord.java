/*
 * File store over the named directory that lists its given visitors as its files and reports the
 * DISABLED_LOGS retention policy.
 */
package storage.file;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.disk.CacheVisitor;
import app.disk.DirectoryCache;

import java.util.Arrays;
import java.util.List;

public final class StoreRecord extends BaseStore {

    public final String name;
    public final CacheVisitor[] items;
    public final com.instabug.library.internal.dataretention.core.RetentionPolicy policy = com.instabug.library.internal.dataretention.core.RetentionPolicy.DISABLED_LOGS;

    public StoreRecord(String name, CacheVisitor[] items) {
        this.name = name;
        this.items = items;
    }

    @NonNull
    @Override
    public final com.instabug.library.internal.dataretention.core.RetentionPolicy getRetentionPolicy() {
        return policy;
    }

    @NonNull
    @Override
    public final List getFiles() {
        // Arrays.asList is backed by the array, so later writes to items show in the list.
        return Arrays.asList(items);
    }

    @Nullable
    @Override
    public final DirectoryCache getDirectory() {
        // Each call builds a new cache from the store's name and a new FileFactory.
        return new DirectoryCache(new FileFactory(), name);
    }

}
