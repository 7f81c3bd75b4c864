/*
 * Keeps one shared ExecutorProvider in a static final field.
 */
package app.oblanex;

public final class ExecutorHolder
{
    public static final ExecutorProvider executorProvider = new ExecutorProvider();
}
