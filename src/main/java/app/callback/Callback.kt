/*
 * Declares a two-outcome notification, onSuccess or onError, neither carrying a value.
 */
package app.callback

interface Callback<T> {
    fun onSuccess()
    fun onError()
}
