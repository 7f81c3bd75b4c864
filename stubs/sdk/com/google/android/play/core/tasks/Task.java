// Stand-in for Play Core 1.x tasks (com.google.android.play:core), which no registry here serves:
// an operation that ends with a result or an exception. Listeners added after it ended are told at
// once; listeners added before are told when it ends.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<ResultT> {
    private boolean complete;
    private ResultT result;
    private Exception exception;
    private final List<OnCompleteListener<ResultT>> completeListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized ResultT getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // Play Core throws a RuntimeExecutionException here; this stub throws a plain
            // RuntimeException with the failure as its cause.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * Listeners here run on the thread that adds them or that ends the task, while Play Core's
     * listeners run on the main thread.
     */
    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) {
                completeListeners.add(listener);
            }
        }
        if (now) {
            listener.onComplete(this);
        }
        return this;
    }

    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        Exception failure;
        synchronized (this) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
            failure = exception;
        }
        if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }

    /** Ends the task with a result (used by the stand-in services). */
    void setResult(ResultT value) {
        finish(value, null);
    }

    /** Ends the task with an exception (used by the stand-in services). */
    void setException(Exception e) {
        finish(null, e);
    }

    private void finish(ResultT value, Exception e) {
        List<OnCompleteListener<ResultT>> toComplete;
        List<OnFailureListener> toFail;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            toComplete = new ArrayList<>(completeListeners);
            toFail = new ArrayList<>(failureListeners);
            completeListeners.clear();
            failureListeners.clear();
        }
        for (OnCompleteListener<ResultT> listener : toComplete) {
            listener.onComplete(this);
        }
        if (e != null) {
            for (OnFailureListener listener : toFail) {
                listener.onFailure(e);
            }
        }
    }
}
