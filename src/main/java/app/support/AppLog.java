/*
 * Thin static facade over Timber that maps several synonyms onto each priority: debug, verbose,
 * info, warn and error. Two tagged variants set a tag before a debug call. Nothing is written
 * unless a Timber tree has been planted.
 */
package app.support;

import timber.log.Timber;

/**
 * Static logger of the SDK-side helpers; every call goes to Timber.
 */
public final class AppLog {

  /**
   * The private constructor keeps the class static-only.
   */
  private AppLog() {
  }

  public static void log(String message) {
    Timber.d(message);
  }

  public static void d(String message) {
    Timber.d(message);
  }

  public static void debug(String message) {
    Timber.d(message);
  }

  public static void verbose(String message) {
    Timber.v(message);
  }

  public static void info(String message) {
    Timber.i(message);
  }

  public static void warn(String message) {
    Timber.w(message);
  }

  public static void warning(String message) {
    Timber.w(message);
  }

  public static void error(String message) {
    Timber.e(message);
  }

  public static void logError(String message) {
    Timber.e(message);
  }

  public static void logFailure(String message) {
    Timber.e(message);
  }

  public static void logWithTag(String tag, String message) {
    // Timber applies the tag only to the very next log call on this thread.
    Timber.tag(tag).d(message);
  }

  public static void logTagged(String tag, String message) {
    Timber.tag(tag).d(message);
  }
}
