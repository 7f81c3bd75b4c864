/*
 * Same call as ErrorReporter: message plus stack trace at Timber's error level.
 */
package logging;

import timber.log.Timber;

/**
 * Error logging through Timber.
 */
public final class InternalLogger {

  private InternalLogger() {
  }

  public static void error(String message, Throwable t) {
    Timber.e(t, message);
  }
}
