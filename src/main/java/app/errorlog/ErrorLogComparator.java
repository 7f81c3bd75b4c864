/*
 * Orders error log entries newest timestamp first, placing entries with a null timestamp ahead of
 * dated ones.
 */
package app.errorlog;

import java.util.Comparator;

public final class ErrorLogComparator implements Comparator<ErrorLogEntry> {

  @Override
  public int compare(ErrorLogEntry o1, ErrorLogEntry o2) {
    return o1.timestamp == null ? -1 : o2.timestamp == null ? 1 :
        o2.timestamp.compareTo(o1.timestamp);
  }
}
