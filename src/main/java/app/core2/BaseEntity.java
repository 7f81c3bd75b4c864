/*
 * Empty abstract base type that declares no state or behaviour for subclasses.
 */
package app.core2;

public abstract class BaseEntity {
}
