/*
 * Builds a default action queue holding one action that disposes subscriptions through a new file
 * cache manager over a fresh CacheConfig, then executes the queue at once.
 */
package app.sdk.tasks;

import app.disk.CacheConfig;
import app.disk.FileCacheManager;
import app.tasks.ActionQueue;
import app.tasks.DisposeSubscriptionsAction;

public final class CoreInitializer implements Runnable {
    public final SdkHost host;

    public CoreInitializer(SdkHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        SdkHost host = this.host;
        // The getClass call dereferences host.sdk, so a null sdk throws NullPointerException
        // before any queue or cache manager is built.
        host.sdk.getClass();
        ActionQueue queue = ActionQueue.createDefault();
        CacheConfig config = new CacheConfig();
        FileCacheManager manager = new FileCacheManager(config);
        queue.add(new DisposeSubscriptionsAction(manager));
        queue.execute();
    }
}
