/*
 * A callback that receives an Exception through its single onError method.
 */
package transport;

public interface ErrorCallback {
    void onError(Exception exception);
}
