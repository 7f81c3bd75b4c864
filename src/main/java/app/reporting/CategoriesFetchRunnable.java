/*
 * Asks ReportCategories for the report categories only when d_2.c is non-null; otherwise it logs a
 * debug note and returns.
 */
package app.reporting;

import app.support.AppLog;

import com.instabug.library.d_2;

public final class CategoriesFetchRunnable
    implements Runnable
{

    public CategoriesFetchRunnable()
    {
    }

    public final void run()
    {
        if (d_2.c != null)
            try
            {
                ReportCategories.requestCategories();
                return;
            }
            catch (Exception exception)
            {
                AppLog.error("Error occurred while getting report categories");
                return;
            }
        else
        {
            AppLog.debug("Context was null while getting report categories");
            return;
        }
    }
}
