package app.errorlog;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter for matching error_log_ files that were created
 */
public final class ErrorLogFileFilter implements FilenameFilter {

  @Override
  public boolean accept(File dir, String name) {
    // Matches names like "error_log_1700.json"; the dot is unescaped, so any character is accepted
    // in that position.
    return name.matches(String.format("^%s[0-9]+.json$", "error_log_"));
  }
}
