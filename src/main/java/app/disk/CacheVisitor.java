/*
 * Single-method callback that FileCacheManager calls on each file it picks.
 */
package app.disk;

import cleanup.Task;

public interface CacheVisitor {

    void visit(Task file);

}
