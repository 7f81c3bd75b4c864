/*
 * One plain-message call to Timber's debug level, without format arguments.
 */
package logging;

import timber.log.Timber;

/**
 * Debug-level logging through Timber.
 */
public final class DebugLogger {

  private DebugLogger() {
  }

  public static void log(String message) {
    Timber.d(message);
  }
}
