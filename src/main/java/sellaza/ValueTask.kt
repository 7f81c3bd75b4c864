/*
 * Marks a task that yields a value, adding nothing to Task.
 */
package sellaza

interface ValueTask<V> : Task<V>
