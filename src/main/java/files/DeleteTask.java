/*
 * Runs a FileDeleter's deletion and reports the boolean outcome to an optional callback. Because
 * onSuccess is called inside the try block, a Throwable from either the deletion or onSuccess goes
 * to onFailure.
 */
package files;

public final class DeleteTask implements Runnable {

    public final FileDeleter task;
    public final ResultCallback callback;

    public DeleteTask(FileDeleter task, ResultCallback callback) {
        this.task = task;
        this.callback = callback;
    }
    @Override
    public void run() {
        try {
            boolean result = task.delete2();
            // A null callback is allowed, and the result is then discarded.
            if (callback != null) {
                callback.onSuccess(result);
            }

        } catch (Throwable throwable) {
            if(callback != null) {
                callback.onFailure(throwable);
            }
        }
    }
}
