/*
 * The static log sends the Throwable's stack trace to Timber's error level; subclasses inherit it
 * unchanged.
 */
package logging;

import timber.log.Timber;

/**
 * Logs a caught error through Timber. Called statically, or through a field holding one of the
 * subclasses.
 */
public class ErrorLogger {

  public static void log(Throwable t) {
    Timber.e(t);
  }
}
