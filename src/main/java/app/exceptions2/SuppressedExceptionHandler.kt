/*
 * Records one exception as suppressed on another by calling Throwable.addSuppressed directly, and
 * the final modifier stops subclasses from changing that.
 */
package app.exceptions2

import app.exceptions.ExceptionSuppressor

open class SuppressedExceptionHandler : ExceptionSuppressor()
{
    final override fun addSuppressedSafely(cause: Throwable, exception: Throwable)
    {
        cause.addSuppressed(exception)
    }
}
