/*
 * Wraps an optional close cause, and CLOSED is the shared instance with no cause.
 */
package app.io.channels

import io.ktor.utils.io.ClosedWriteChannelException

internal class ChannelClosed(@JvmField val cause: Throwable?) {

    /**
     * A missing cause yields a new ClosedWriteChannelException with a fixed message on each call.
     */
    fun getCauseOrDefault(): Throwable {
        return cause ?: ClosedWriteChannelException("The channel was closed")
    }

    override fun toString(): String {
        return "Closed[" + getCauseOrDefault() + ']'.toString()
    }

    companion object {
        internal val CLOSED = ChannelClosed(null)
    }
}
