package app.sink

import bz.f_2
import bz.i_2
import bz.x_2
import java.io.EOFException
import java.io.IOException

/**
 * Wraps a sink so I/O failures go to onError instead of propagating; after the first failure every
 * later call is a no-op.
 */
class ErrorReportingSink(
    delegate: x_2,
    val onError: (IOException) -> Unit,
) : i_2(delegate) {
    // Set after the first failure; later writes are discarded and flush/close do nothing.
    var closed = false

    @Throws(EOFException::class)
    override fun write(source: f_2, byteCount: Long) {
        // Consumes the bytes anyway so the caller's buffer advances as if written, even after a
        // failure.
        if (closed) {
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            // Set before onError so a callback that writes or closes again hits the discarded
            // path.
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
