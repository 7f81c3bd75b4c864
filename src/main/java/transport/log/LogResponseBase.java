/*
 * Parses a JSON response body into a LogResponse. It returns as soon as the wait field is found
 * and closes the JSON reader, and with it the underlying reader, on every exit.
 */
package transport.log;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public abstract class LogResponseBase {
    public static LogResponse parse(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Other keys are skipped with skipValue, nested content included; for
                // {"a":1,"nextRequestWaitMillis":"5000"} the a entry is skipped and 5000 is
                // returned.
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // The value may arrive either as a JSON string or as a number.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        // A string that is not a valid long throws NumberFormatException rather
                        // than IOException.
                        long waitMillis = Long.parseLong(jsonReader.nextString());
                        return new LogResponse(waitMillis);
                    }
                    long waitMillis = jsonReader.nextLong();
                    return new LogResponse(waitMillis);
                }
                jsonReader.skipValue();
            }
            // Reached for an empty object or for one that lacks the key.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        }
        finally {
            jsonReader.close();
        }
    }

    public abstract long getNextRequestWaitMillis();
}
