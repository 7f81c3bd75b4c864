/*
 * A byte channel that passes every cancellation cause through causeMapper before handing it to the
 * base channel.
 */
package app.channels

import io.ktor.utils.io.ByteBufferChannel

class CauseMappingChannel(
    val causeMapper: (Throwable) -> Throwable,
    autoFlush: Boolean
) : ByteBufferChannel(autoFlush)
{
    override fun cancel(cause: Throwable): Boolean
    {
        return super.cancel(causeMapper.invoke(cause))
    }
}
