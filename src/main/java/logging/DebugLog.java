/*
 * One varargs call: Timber formats message with args at debug level.
 */
package logging;

import timber.log.Timber;

/**
 * Debug-level logging through Timber.
 */
public final class DebugLog {

  private DebugLog() {
  }

  public static void log(String message, Object... args) {
    Timber.d(message, args);
  }
}
