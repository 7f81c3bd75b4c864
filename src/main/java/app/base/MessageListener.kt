/*
 * Callback that receives one message string, which may be null.
 */
package app.base

interface MessageListener {
    fun onMessage(message: String?)
}
