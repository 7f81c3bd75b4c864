package storage.file;

import app.disk.CacheFile;
import app.disk.CacheVisitor;

import app.cache.Task;

/**
 * Visitor that expects its task to be a {@link CacheFile}.
 */
public final class AssignedListener implements CacheVisitor {

    @Override
    public final void visit(Task task) {
        // Any task that is not a CacheFile fails here with ClassCastException.
        CacheFile file = (CacheFile) task;

    }

}
