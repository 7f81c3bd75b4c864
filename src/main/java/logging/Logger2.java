/*
 * Static entry points map onto Timber levels: log, logFormat, logDebug, d and debug format message
 * with args at debug level; logMessage skips formatting; info and verbose use their own levels;
 * every Throwable-only method logs the stack trace at error level. Tagged loggers come from
 * tag(String), and AppLogger hands out the same ones.
 */
package logging;

import timber.log.Timber;

/**
 * The app's static logger; every call goes to Timber.
 */
public final class Logger2 {

  private Logger2() {
  }

  public static void log(String message, Object... args) {
    Timber.d(message, args);
  }

  public static void logFormat(String message, Object... args) {
    Timber.d(message, args);
  }

  public static void logMessage(String message) {
    Timber.d(message);
  }

  public static void logError(Throwable t) {
    Timber.e(t);
  }

  /** Error reporting as callers reach it through Logger2.tree. */
  public static final ErrorTree tree = new ErrorTree();

  /** Reports a caught error through Timber. */
  public static final class ErrorTree {
    /**
     * Package-private, so callers outside the logging package share the single tree instance.
     */
    ErrorTree() {
    }

    public void report(Throwable t) {
      Timber.e(t);
    }
  }

  public static void logException(Throwable t) {
    Timber.e(t);
  }

  public static void logDebug(String message, Object... args) {
    Timber.d(message, args);
  }

  public static void d(String message, Object... args) {
    Timber.d(message, args);
  }

  public static void logThrowable(Throwable t) {
    Timber.e(t);
  }

  public static void debug(String message, Object... args) {
    Timber.d(message, args);
  }

  public static void info(String message, Object... args) {
    Timber.i(message, args);
  }

  public static void verbose(String message, Object... args) {
    Timber.v(message, args);
  }

  public static void error(String message, Object... args) {
    Timber.e(message, args);
  }

  public static void error(String message, Throwable t) {
    Timber.e(t, message);
  }

  public static void error(Throwable t) {
    Timber.e(t);
  }

  /** Reports a caught error with its message, as the storage and keystore callers name it. */
  public static void reportError(String message, Throwable t) {
    Timber.e(t, message);
  }

  /**
   * Each call builds a new Tagged; no instance is cached per tag.
   */
  public static Tagged tag(String tag) {
    return new Tagged(tag);
  }

  /** Logger for one tag, as returned by tag(String). */
  public static final class Tagged {
    private final String tag;

    /**
     * Package-private, so tag(String) is the way to get one.
     */
    Tagged(String tag) {
      this.tag = tag;
    }

    public void debug(String message, Object... args) {
      // Timber.tag sets a one-time tag used only by the next log call, so the tag is set again
      // before every call.
      Timber.tag(tag).d(message, args);
    }

    public void log(String message, Object... args) {
      Timber.tag(tag).d(message, args);
    }

    public void info(String message, Object... args) {
      Timber.tag(tag).i(message, args);
    }

    public void error(String message, Object... args) {
      Timber.tag(tag).e(message, args);
    }
  }
}
