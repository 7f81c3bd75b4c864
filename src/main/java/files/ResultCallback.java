package files;

/**
 * The result arrives as Comparable, not T, so callers may need casts.
 */
public interface ResultCallback<T> {

    /**
     *
     * @param result Result of the operation.
     */
    void onSuccess(Comparable result);

    /**
     *
     * @param throwable Throwable object which causes the failure.
     */
    void onFailure(Throwable throwable);
}
