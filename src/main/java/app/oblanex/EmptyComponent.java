/*
 * Declares a final class with no fields or methods.
 */
package app.oblanex;

public final class EmptyComponent
{
}
