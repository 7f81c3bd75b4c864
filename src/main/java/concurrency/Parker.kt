/*
 * Parks the caller for a span given in nanoseconds; unpark wakes a waiter by token.
 */
package concurrency

public interface Parker<T>{
    public fun park(nanos: Long)

    public fun unpark(token: T)
}
