/*
 * Shared empty values: a DataInteractor built with 0 and a zero-capacity ByteBuffer.
 */
package app.io.channels

import java.nio.ByteBuffer

object ChannelDefaults {

    @JvmField
    internal val EMPTY_STATE = DataInteractor(0)

    @JvmField
    internal val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0)
}
