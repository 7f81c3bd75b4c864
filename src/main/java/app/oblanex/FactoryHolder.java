/*
 * Keeps one shared EmptyComponentFactory in a static final field.
 */
package app.oblanex;

public final class FactoryHolder
{
    public static final EmptyComponentFactory emptyComponentFactory = new EmptyComponentFactory();
}
