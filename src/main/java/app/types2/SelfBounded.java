/*
 * Empty marker interface with a recursive bound: T must itself implement SelfBounded<T>.
 */
package app.types2;

public interface SelfBounded<T extends SelfBounded<T>> {
}
