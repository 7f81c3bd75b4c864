/*
 * Callback receiving one boxed Boolean result, so the value may be null.
 */
package callback;

public interface BooleanCallback {
    void onResult(Boolean status);
}
