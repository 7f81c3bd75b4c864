/*
 * Records one error message as JSON under a file name built from the current time in seconds,
 * hands both to d_2.e, and swallows every failure.
 */
package app.errorlog;

import org.json.JSONException;
import org.json.JSONObject;

import i6.d_2;

/**
 * 오류로그를 기록한다. 
 */
public final class ErrorLogWriter {

	public static void logError(String errorMessage) {
		try {
			// Integer division drops the milliseconds, e.g. 12345 ms becomes 12, so two calls
			// within the same second build the same file name.
			Long timestamp = System.currentTimeMillis() / 1000;
			String fileName = new StringBuffer().append("error_log_").append(timestamp).append(".json")
					.toString();
			boolean isGoodLog = errorMessage != null && timestamp != null;
			if (isGoodLog) {
				// Save error details to a file
				JSONObject data = new JSONObject();
				try {
					if (timestamp != null) {
						data.put("timestamp", timestamp);
					}
					data.put("error_message", errorMessage);
				} catch (JSONException e) {
					data = null;
				}
				// If a put failed, data is null and d_2.e receives null content.
				d_2.e(fileName, data == null ? null : data.toString());
			}
		} catch (Exception e) {
		}
	}
}
