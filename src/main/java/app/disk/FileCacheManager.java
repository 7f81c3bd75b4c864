/*
 * Builds the list of cache files to delete. When d_2.c is non-null it creates one BaseStore over
 * the storage directory; otherwise it processes no store. For each store it lists the directory
 * and, unless the policy's f() is true, which selects every entry, picks the oldest files until
 * the size fits e() plus every file older than d(). Each picked file is passed to the store's
 * visitors and wrapped in a FileDisposable; files are deleted only when the caller disposes them.
 */
package app.disk;

import android.content.Context;

import cleanup.CacheManager;
import cleanup.Disposable;

import com.instabug.library.d_2;
import com.instabug.library.internal.dataretention.core.a_2;

import storage.file.AssignedListener;
import storage.file.BaseStore;
import filestore.StorePolicy;

import storage.FileStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public final class FileCacheManager extends CacheManager<FileCache> {

    public FileCacheManager(CacheConfig p) {
        super(p);
    }

    @Override public final LinkedList<Disposable> loadFiles() {
        final LinkedList<Disposable> result = new LinkedList<>();

        // With a null d_2.c no store is built and the method returns an empty list.
        Context context = d_2.c;
        Iterable<FileCache> collection;
        if (context == null) {
            collection = Collections.emptyList();
        } else {
            File directory = FileStorage.getDirectory(context);
            new StorePolicy.Builder();
            String path = directory.getAbsolutePath();
            // The store gets a single AssignedListener as its only visitor.
            CacheVisitor[] storeVisitors = {new AssignedListener()};
            BaseStore store = new BaseStore(path, storeVisitors);
            // BaseStore must be a FileCache to fit this singleton.
            collection = Collections.<FileCache>singleton(store);
        }

        for (FileCache cache : collection) {

            DirectoryCache dir = cache.getDirectory();
            a_2 policy = cache.getPolicy();
            Collection<CacheVisitor> visitors = cache.getVisitors();

            LinkedList<CacheFile> list = dir.listEntries();
            LinkedList<Disposable> toRemove;

            // In this branch every entry is wrapped without calling any visitor.
            if (policy.f()) {
                toRemove = wrapFiles(list);
            } else {
                long size = dir.getSize();
                long maxAge = policy.d();
                long maxSize = policy.e();

                // A set, so a file picked by both the size pass and the age pass is wrapped only
                // once; this relies on both passes holding the same CacheFile instances.
                Set<CacheFile> remove = new HashSet<>();
                if (size > maxSize) {
                    // Sorting oldest first in place means the size pass frees the oldest files,
                    // and the age pass below also walks the sorted list.
                    Collections.sort(list, new FileAgeComparator());
                    ArrayList<CacheFile> cc = new ArrayList<>(list.size());
                    for (CacheFile file : list) {
                        // Example: size 120, maxSize 100, oldest files of 15 and 10 bytes; after
                        // the first 105 remains, after the second 95, so the loop stops with two
                        // files picked.
                        if (size <= maxSize) break;
                        for (CacheVisitor f : visitors) f.visit(file);
                        cc.add(file);
                        size -= file.file.length();
                    }
                    remove.addAll(cc);
                }
                LinkedList<CacheFile> files = new LinkedList<>();
                for (CacheFile file : list) {
                    // This pass checks every listed file, including ones the size pass already
                    // picked, so such a file's visitors run twice.
                    if (file.getAge() > maxAge) {
                        for (CacheVisitor f : visitors) f.visit(file);
                        files.add(file);
                    }
                }
                remove.addAll(files);

                // HashSet order is unspecified, so the disposables are not in age order.
                toRemove = wrapFiles(remove);
            }

            // Results from all stores are concatenated into one list.
            result.addAll(toRemove);
        }

        return result;
    }

    /**
     * Wraps each file in its own FileDisposable, keeping the collection's iteration order.
     */
    public static LinkedList<Disposable> wrapFiles(Collection<CacheFile> files) {
        LinkedList<Disposable> result = new LinkedList<>();
        for (CacheFile file : files) {
            Disposable disposable = new FileDisposable(file);
            result.add(disposable);
        }
        return result;
    }

}
