/*
 * Every method but remoteError writes to a Timber log level; remoteError instead records the
 * Throwable with Firebase Crashlytics, so it reaches the crash reporter rather than the local log.
 * Varargs methods format the message with args, and calls without args log the message as given.
 */
package logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/**
 * Static logger that writes through Timber.
 */
public final class Logger {

  private Logger() {
  }

  public static void log(String message, Object... args) {
    Timber.d(message, args);
  }

  public static void debug(String message, Object... args) {
    Timber.d(message, args);
  }

  public static void info(String message, Object... args) {
    Timber.i(message, args);
  }

  public static void error(String message, Object... args) {
    Timber.e(message, args);
  }

  /**
   * With a Throwable, Timber puts the message first and appends the stack trace.
   */
  public static void error(String message, Throwable t) {
    Timber.e(t, message);
  }

  public static void error(Throwable t) {
    Timber.e(t);
  }

  public static void logException(Throwable t) {
    Timber.e(t);
  }

  /** Reports the error to the crash reporter (app.callbacks3.RatingConsumer). */
  public static void remoteError(Throwable t) {
    FirebaseCrashlytics.getInstance().recordException(t);
  }
}
