package concurrency

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

public object DirectDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        block.run()
    }

    /**
     * Every dispatch runs the block inline on the calling thread, with no thread switch.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = true
}
