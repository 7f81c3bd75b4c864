/*
 * Joins Property and ValueTask into one interface without adding members.
 */
package sellaza

interface MutableProperty<T, V> : Property<T, V>,
    ValueTask<V> {
}
