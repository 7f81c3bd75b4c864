/*
 * A one-method converter from an input of type T to a result of type U.
 */
package transport;

public interface Transformer<T, U> {
    U apply(T input);
}
