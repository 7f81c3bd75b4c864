/*
 * Parker backed by LockSupport, with the thread itself as the wake token.
 */
package concurrency

import java.util.concurrent.locks.LockSupport

public object ThreadParker: Parker<Thread> {
    override fun park(nanos: Long) {
        // A negative wait throws IllegalArgumentException.
        require(nanos >= 0L)
        LockSupport.parkNanos(nanos)
    }

    override fun unpark(token: Thread) {
        LockSupport.unpark(token)
    }
}
