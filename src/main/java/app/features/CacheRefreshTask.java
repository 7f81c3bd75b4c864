/*
 * Wraps a features manager and a request callback as a Runnable; each run hands a RunnableTask,
 * built from the number 1, this task and the callback, to TaskExecutor.
 */
package app.features;

import com.instabug.library.k_2$b;

import executor.TaskExecutor;
import network.NetworkRequest;
import tasks.RunnableTask;

public final class CacheRefreshTask implements Runnable {

    public final NetworkRequest.Callback callback;
    public final FeaturesManager manager;

    public CacheRefreshTask(FeaturesManager manager, k_2$b callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        TaskExecutor.execute(new RunnableTask(1, this, callback));
    }
}
