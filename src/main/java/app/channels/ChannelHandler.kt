/*
 * Joins reading and the ChannelWriter operations in one type, and adds a way to attach a Task.
 */
package app.channels

import app.coroutines.Task
import io.ktor.utils.io.ByteReadChannel

interface ChannelHandler : ByteReadChannel, ChannelWriter
{
    fun attachHandler(task: Task)
}
