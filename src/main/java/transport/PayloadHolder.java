/*
 * A marker type with no members; sendReport in TaskRunnable accepts only TransportImpl instances
 * of it.
 */
package transport;

public interface PayloadHolder<T> {
}
