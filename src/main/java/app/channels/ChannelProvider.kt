/*
 * Owns a coroutine context and exposes the ChannelHandler that callers read and write through.
 */
package app.channels

import app.coroutines.CoroutineContextOwner

interface ChannelProvider : CoroutineContextOwner
{
    val channel: ChannelHandler
}
