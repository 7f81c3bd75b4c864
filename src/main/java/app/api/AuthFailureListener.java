/*
 * Single-method callback, onAuthFailure, taking no arguments and returning nothing.
 */
package app.api;

public interface AuthFailureListener {
    void onAuthFailure();
}
