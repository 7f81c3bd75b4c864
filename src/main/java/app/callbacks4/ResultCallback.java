/*
 * Generic two-method contract delivering either a typed result or a Throwable.
 */
package app.callbacks4;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onError(Throwable error);
}
