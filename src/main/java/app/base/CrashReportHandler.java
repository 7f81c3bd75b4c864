package app.base;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

/**
 * Reports a crash event to Segment analytics.
 */
public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final LocalizedActivity application;

    public CrashReportHandler(LocalizedActivity localizedActivity) {
        this.application = localizedActivity;
    }

    /**
     * Tracks the event but neither rethrows nor forwards to a previous handler.
     */
    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        Properties properties = new Properties();
        properties.put("platform", "Android");
        // The event name and the "platform" property are the keys the analytics side sees.
        Analytics.with(this.application).track("Application Crashed", properties);
    }
}
