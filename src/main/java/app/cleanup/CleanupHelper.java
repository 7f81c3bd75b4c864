/*
 * An empty final class with no fields, methods or constructors of its own.
 */
package app.cleanup;

public final class CleanupHelper {}
