/*
 * Passes a fresh category fetch to the shared 3000 ms debouncer.
 */
package app.reporting;

public final class DebouncedCategoriesTask
    implements Runnable
{

    public DebouncedCategoriesTask()
    {
    }

    public final void run()
    {
        ReportCategories.debouncer.debounce(new CategoriesFetchRunnable());
    }
}
