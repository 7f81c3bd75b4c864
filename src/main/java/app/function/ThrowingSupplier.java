/*
 * Supplier whose get may throw a checked exception, usable as a lambda target.
 */
package app.function;

@FunctionalInterface
public interface ThrowingSupplier<T> {
    T get() throws Exception;
}
