package app.analytics;

import logging.ErrorReporter;

import logging.Logger2;

public final class CrashReportingTree extends Logger2.Tree {
    @Override
    public final void log(int priority, String tag, String message, Throwable t) {
        // Priorities below 6 are dropped and never reach the error reporter.
        if (priority < 6) {
            return;
        }
        ErrorReporter.getInstance().logger.putValue("priority", Integer.toString(priority));
        ErrorReporter instance = ErrorReporter.getInstance();
        instance.setValue("tag", tag);
        ErrorReporter instance2 = ErrorReporter.getInstance();
        instance2.setValue("message", message);
        if (t == null) {
            // Without a throwable, the message is wrapped in an Exception so the report always has
            // one.
            ErrorReporter.getInstance().report(new Exception(message));
        } else {
            ErrorReporter.getInstance().report(t);
        }
    }
}
