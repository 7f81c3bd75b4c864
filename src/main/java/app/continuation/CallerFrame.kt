/*
 * Exposes the calling frame, forming a chain that ends in null.
 */
package app.continuation

interface CallerFrame {
    val callerFrame: CallerFrame?
}
