/*
 * Handles uncaught exceptions. When crash detection is enabled in the APM preferences and APM is
 * on, it marks the session manager as crashed and ends the current APM session. In every case it
 * then forwards the crash to whatever default handler was set when this object was created.
 */
package app.session2;

import app.config.ApmConfig;
import app.core.CoreState;
import app.core.SessionManager;
import app.di.ServiceLocator;
import app.storage.Preferences;
import app.support.AppLog;
import util2.SafeFetcher;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public ApmConfig config = ServiceLocator.getConfig();
    public ErrorReporter errorReporter = ServiceLocator.getErrorReporter();
    /**
     * This is read once, at construction, so it holds the default handler that was in place before
     * this one.
     */
    public Thread.UncaughtExceptionHandler defaultHandler =
            Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        AppLog.error("APMUncaughtExceptionHandler Caught an Unhandled Exception: " + throwable.getClass().getCanonicalName());
        ApmConfig apmConfig = config;
        Preferences preferences = apmConfig.preferences;
        if (preferences != null && preferences.getBoolean("CRASH_DETECTION_ENABLED", false) && apmConfig.isEnabled()) {
            CoreState.getInstance();
            SessionManager.getInstance();
            SessionManager.getInstance().crashed = true;
            AppLog.debug("ending APM session");
            // Assumes the error reporter from ServiceLocator is a SessionController; any other
            // implementation throws ClassCastException here.
            SessionController controller = (SessionController) errorReporter;
            SafeFetcher errorHandler = controller.errorHandler;
            SessionEndTask endTask = new SessionEndTask(controller, 1);
            try {
                endTask.endSession();
            } catch (Exception e) {
                errorHandler.exceptionReporter.report(e);
            }
        }

        // The crash is forwarded even when detection is off, so the usual crash handling still
        // takes place.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
