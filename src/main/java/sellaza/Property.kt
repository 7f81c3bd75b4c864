/*
 * Reads a value of type V from a receiver of type T, and supplies a matching reader object.
 */
package sellaza

import callbacks.HierarchyCallback

interface Property<T, V> : ValueTask<V>, HierarchyCallback<T, V> {

    fun get(t: T): V

    interface Reader2<T, V> : ResultTask<V>,
        HierarchyCallback<T, V> {
    }

    fun getReader(): Reader2<T, V>
}
