/*
 * Timber.e(t, message) logs the message followed by the throwable's stack trace.
 */
package logging;

import timber.log.Timber;

/**
 * Reports a failure with its message through Timber.
 */
public final class ErrorReporter {

  private ErrorReporter() {
  }

  public static void report(String message, Throwable t) {
    Timber.e(t, message);
  }
}
