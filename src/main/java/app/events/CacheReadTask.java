/*
 * Wraps one lookup for an executor: call passes the stored cache object and key to the static
 * b_2.b and returns its result, letting any exception reach the caller.
 */
package app.events;

import com.instabug.library.visualusersteps.b_2;

import java.util.concurrent.Callable;

public final class CacheReadTask implements Callable {
    public final b_2 cache;
    public final String key;

    public CacheReadTask(b_2 cache, String str) {
        this.cache = cache;
        this.key = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        return b_2.b(this.cache, this.key);
    }
}
