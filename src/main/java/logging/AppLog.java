/*
 * Plain messages only, with no format arguments: debug and error map to Timber's matching levels.
 */
package logging;

import timber.log.Timber;

/**
 * Static logger that writes through Timber.
 */
public final class AppLog {

  private AppLog() {
  }

  public static void debug(String message) {
    Timber.d(message);
  }

  public static void error(String message) {
    Timber.e(message);
  }
}
