/*
 * Builds an error log record from a file's name and the JSON that d_2.c returns for that name, and
 * turns it back into JSON text with the same two keys.
 */
package app.errorlog;

import java.io.File;

import i6.d_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorLogEntry {

  public ErrorLogEntry(File f) {
    fileName = f.getName();
    JSONObject data = d_2.c(fileName);
    if (data != null) {
      // A missing key gives 0, so timestamp is non-null whenever JSON was found; if none was
      // found, both fields stay null.
      timestamp = data.optLong("timestamp", 0);
      errorMessage = data.optString("error_message", null);
    }
  }

  public ErrorLogEntry() {
    throw null;
  }

  public String fileName;
  public Long timestamp;
  public String errorMessage;

  @Override
  public String toString() {
    JSONObject data = new JSONObject();
    try {
      if (this.timestamp != null) {
        data.put("timestamp", this.timestamp);
      }
      data.put("error_message", this.errorMessage);
    } catch (JSONException e) {
      data = null;
    }
    return data == null ? null : data.toString();
  }
}
