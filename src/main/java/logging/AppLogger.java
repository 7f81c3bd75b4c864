/*
 * Varargs fill format specifiers in the message through Timber; log and debug share the debug
 * level, and both Throwable methods log the stack trace at error level.
 */
package logging;

import timber.log.Timber;

/**
 * Static logger that writes through Timber; tag(String) gives a tagged one.
 */
public final class AppLogger {

  private AppLogger() {
  }

  public static void log(String message, Object... args) {
    Timber.d(message, args);
  }

  public static void debug(String message, Object... args) {
    Timber.d(message, args);
  }

  public static void error(String message, Object... args) {
    Timber.e(message, args);
  }

  public static void error(Throwable t) {
    Timber.e(t);
  }

  public static void logError(Throwable t) {
    Timber.e(t);
  }

  public static Logger2.Tagged tag(String tag) {
    return Logger2.tag(tag);
  }
}
