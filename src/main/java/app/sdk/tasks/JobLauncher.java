/*
 * Submits a runnable to the executor looked up by name, wrapped as a kind 0 DeferredTask that uses
 * the same name as its log tag and runs it only while online.
 */
package app.sdk.tasks;

import executor.TaskExecutor;

public abstract class JobLauncher {
    public static void runOnNamedExecutor(final Runnable runnable, final String str) {
        TaskExecutor.getExecutor(str).execute(new DeferredTask(0, str, runnable));
    }
}
