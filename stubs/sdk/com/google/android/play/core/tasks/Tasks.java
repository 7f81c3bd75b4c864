// Stand-in for Play Core 1.x tasks (com.google.android.play:core), which no registry here serves:
// makes tasks that have already ended.
package com.google.android.play.core.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        Task<ResultT> task = new Task<>();
        task.setResult(result);
        return task;
    }

    public static <ResultT> Task<ResultT> forException(Exception e) {
        Task<ResultT> task = new Task<>();
        task.setException(e);
        return task;
    }
}
