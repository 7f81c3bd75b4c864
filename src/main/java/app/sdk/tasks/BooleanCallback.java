/*
 * Single-method callback that is handed a boolean value.
 */
package app.sdk.tasks;

public interface BooleanCallback {
    void onChanged(boolean value);
}
