/*
 * Pairs a channel with an existing context owner and forwards every CoroutineContextOwner member
 * to that delegate.
 */
package app.channels

import app.coroutines.CoroutineContextOwner

class DelegatingChannel(
    val delegate: CoroutineContextOwner,
    override val channel: ChannelHandler
) : CoroutineContextOwner by delegate, ChannelProvider
