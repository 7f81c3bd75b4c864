/*
 * When run, schedules a FormattedExceptionReport for its stored message and exception under the
 * label CrashReporting.reportException.
 */
package app.crashreporting;

import android.content.res.Resources;

import app.concurrent.SafeRunnable;
import app.concurrent.TaskScheduler;

public final class ExceptionReportTask
    implements SafeRunnable
{

    public final Throwable throwable;
    public final String message;

    /**
     * Only a Resources.NotFoundException is accepted here, but it is stored as a plain Throwable.
     */
    public ExceptionReportTask(String str, Resources.NotFoundException notfoundexception)
    {
        throwable = notfoundexception;
        message = str;
    }

    public final void run()
    {
        Throwable throwable1 = throwable;
        String s = message;
        TaskScheduler.schedule(new FormattedExceptionReport(s, throwable1), "CrashReporting.reportException");
    }
}
