/*
 * Supplies executors: each get call creates another single-thread executor with
 * ThreadFactoryHolder's factory, registers it with ViewInspectorHolder, then returns it.
 */
package app.oblanex;

import app.core.Provider2;
import app.inspector.ViewInspectorHolder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider
    implements Provider2
{

    @Override
    public Object get()
    {
        ExecutorService service = Executors.newSingleThreadExecutor(ThreadFactoryHolder.threadFactory);
        ViewInspectorHolder.register(service);
        return service;
    }
}
