/*
 * A continuation that marks completion: reading its context or resuming it throws
 * IllegalStateException, and only toString returns normally.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object CompletedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    /**
     * Any result, success or failure, throws.
     */
    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }

    override fun toString(): String = "This continuation is already complete"
}
