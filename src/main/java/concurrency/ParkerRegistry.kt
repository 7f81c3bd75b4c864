/*
 * Uses the per-thread parker override when set, else falls back to ThreadParker.
 */
package concurrency

public val overrideParker: ThreadLocal<Parker<Thread>> = ThreadLocal()

public val currentParker: Parker<Thread>
    get(){
    return overrideParker.get() ?: ThreadParker
}
