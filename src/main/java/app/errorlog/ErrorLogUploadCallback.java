/*
 * Handles the reply to an error log upload: when the response's c is null and its b object holds
 * "success" true, passes each entry's file name to d_2.a in list order, and otherwise does
 * nothing.
 */
package app.errorlog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import r3.m_2;
import r3.p_2;

import i6.d_2;

public final class ErrorLogUploadCallback implements m_2.b_2 {

  public ErrorLogUploadCallback(ArrayList<ErrorLogEntry> errorLogList) {
    fileNames = errorLogList;
  }

  public final ArrayList<ErrorLogEntry> fileNames;

  @Override
  public void a(p_2 response) {
    try {
      if (response.c == null) {
        JSONObject jsonResponse = response.b;
        // getBoolean throws JSONException if "success" is missing or not a boolean, and the empty
        // catch then ends the call quietly.
        boolean success = jsonResponse.getBoolean("success");
        if (success) {
          int i = 0;
          while (fileNames.size() > i) {
            d_2.a(fileNames.get(i).fileName);
            i += 1;
          }
        }
      }
    } catch (JSONException ex) {

    }
  }
}
