/*
 * Runs one of three tasks chosen by type. Target, argument and extra are cast to types that depend
 * on the branch, so callers must pair them with the matching type or a ClassCastException follows.
 * Type 1 forwards the runnable to the task executor's own executor. Every type other than 0 and 1
 * reports the throwable as a failure to the response callback.
 */
package app.callbacks;

import androidx.room.InvalidationTracker;
import java.util.ArrayList;

import dispatch.DispatchRunnable;
import network.CallbackAdapter$ExecutorCall$ForwardingCallback;
import network.ResponseCallback;
import sqlite.SqlQuery;
import tasks.TaskExecutor;
import tasks.TaskQueue;

/**
 * Runs a background task, chosen by {@link #type}.
 */

public final class ExecutorTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Stores every argument as given, with no checks; the casts in run decide whether they fit.
     */
    public ExecutorTaskRunnable( int type, Object target, Object argument, Object extra) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch(type) {
            case 0:
                InvalidationTracker invalidationTracker = (InvalidationTracker) target;
                SqlQuery db = (SqlQuery) argument;
                QueryArgs obs = (QueryArgs) extra;
                invalidationTracker.getClass();
                db.getSql();
                ArrayList list = obs.values;
                // Always throws a NullPointerException.
                throw null;

            case 1:
                TaskExecutor executorTask = (TaskExecutor) target;
                Runnable runnable = (Runnable) argument;
                TaskQueue.Task result = (TaskQueue.Task) extra;
                // The runnable and queue task are wrapped in a DispatchRunnable of kind 6, which
                // runs later on the executor's thread, not on the caller's.
                executorTask.executor.execute(new DispatchRunnable(6, runnable, result));

                break;

            default:
                CallbackAdapter$ExecutorCall$ForwardingCallback subscriber = (CallbackAdapter$ExecutorCall$ForwardingCallback) target;
                ResponseCallback actual = (ResponseCallback) argument;
                Throwable t = (Throwable) extra;
                // The failure is reported against the forwarding callback's this$0 rather than the
                // callback itself.
                actual.onFailure(subscriber.this$0, t);
                break;
        }
    }
}
