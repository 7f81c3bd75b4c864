package concurrency

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

public object DirectDispatcher : CoroutineDispatcher() {
    private val pending = ThreadLocal<ArrayDeque<Runnable>>()

    /**
     * Runs the block inline on the calling thread. A block dispatched while another one runs on
     * the same thread waits until that one returns, so resumes do not nest on the stack.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        pending.get()?.let { it.addLast(block); return }
        val queue = ArrayDeque<Runnable>()
        pending.set(queue)
        try {
            var next: Runnable? = block
            while (next != null) {
                next.run()
                next = queue.removeFirstOrNull()
            }
        } finally {
            pending.remove()
        }
    }

    /**
     * Every dispatch runs the block inline on the calling thread, with no thread switch.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = true
}
