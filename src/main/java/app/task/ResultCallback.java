package app.task;

/**
 * Callback Interface to get the Result of the asynchronous task
 */
public interface ResultCallback<T> {

    /**
     * callback after result received
     *
     * @param taskResult : task Result
     */
    void onResult(TaskResult<T> taskResult);
}
