/*
 * Forwards write, flush and close to a wrapped okio Sink, but reports the first IOException
 * through onError instead of throwing. After that failure nothing more is forwarded: writes
 * consume and drop their bytes, and flush and close return at once.
 */
package app.sink

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.EOFException
import java.io.IOException

class ErrorReportingSink(
    delegate: Sink,
    val onError: (IOException) -> Unit,
) : ForwardingSink(delegate) {
    // Set after the first failure; later writes are discarded and flush/close do nothing.
    var closed = false

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        if (closed) {
            // Skipping still consumes byteCount bytes from the source, as a write is expected to.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            // Set before onError runs, so a write made from inside the callback is dropped.
            closed = true
            onError(e)
        }
    }

    override fun flush() {
        if (closed) return
        try {
            super.flush()
        } catch (e: IOException) {
            closed = true
            onError(e)
        }
    }

    override fun close() {
        if (closed) return
        try {
            super.close()
        } catch (e: IOException) {
            closed = true
            onError(e)
        }
    }
}
