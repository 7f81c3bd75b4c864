/*
 * Records an "Application Crashed" analytics event, with the platform set to Android, when a
 * thread dies from an uncaught exception. It then passes the same thread and throwable to the
 * default handler that was in place when the class loaded.
 */
package app.base;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final LocalizedActivity activity;
    /**
     * Captured once, when the class initializes. That happens before any instance exists, so this
     * holds the earlier default handler and never this one.
     */
    private static final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

    public CrashReportHandler(LocalizedActivity localizedActivity) {
        this.activity = localizedActivity;
    }

    /**
     * Tracks the event, then forwards to the previous default handler.
     */
    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        try {
            Properties properties = new Properties();
            properties.put("platform", "Android");
            Analytics.with(this.activity).track("Application Crashed", properties);
        } finally {
            // Being in finally, the forwarding runs even if the analytics call throws. When no
            // default was set, the crash ends here.
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, th);
            }
        }
    }
}
