/*
 * Declares a two-choice callback: accept or dismiss.
 */
package app.base

interface ActionCallback {
    fun onAccept()
    fun onDismiss()
}
