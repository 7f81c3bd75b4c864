/*
 * The write side of a channel: suspending writes of packets, byte ranges and buffers, plus flush,
 * a closed-for-write check and cancellation with a cause.
 */
package app.channels

import app.io.Packet
import java.nio.ByteBuffer

interface ChannelWriter
{
    suspend fun writePacket(packet: Packet)

    suspend fun writeBytes(bytes: ByteArray, offset: Int)

    fun flush()

    suspend fun writeBuffer(buffer: ByteBuffer)

    fun isClosedForWrite(): Boolean

    fun cancel(cause: Throwable): Boolean
}
