/*
 * Holds the host, credentials and a Jackson mapper for calls to the Recombee API, and turns
 * unsuccessful HTTP responses into ResponseException. The mapper writes dates as UTC text and
 * ignores unknown JSON fields when reading.
 */
package app.recommend;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.recombee.api_client.exceptions.ResponseException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import com.recombee.api_client.api_requests.Request;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class RecommenderClient {
    public final OkHttpClient httpClient = new OkHttpClient();
    public String appName;
    public String apiToken;
    public String host;
    public ObjectMapper mapper;

    public RecommenderClient() {
        this.host = "rapi.recombee.com";

        this.appName = "YOUR_DATABASE_ID";
        this.apiToken = "YOUR_SECRET_TOKEN";
        this.mapper = new ObjectMapper();

        // The 'Z' is literal text, so the format's time zone is set to UTC so that dates are
        // converted to UTC.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        _configure(mapper, dateFormat);

        // When the RAPI_URI environment variable is set, it replaces the default host. Only host
        // is affected, since the mapper is already configured.
        if (System.getenv("RAPI_URI") != null) {
            host = System.getenv("RAPI_URI");
        }
    }

    /**
     * Only status codes 200 and 201 count as success. Any other code throws with the response body
     * as the message, or with a fixed message if reading the body fails.
     */
    public static void throwOnError(Response response, Request request) throws ResponseException {
        if (response.code() != 200 && response.code() != 201) {
            try {
                throw new ResponseException(request, response.code(), response.body().string());
            } catch (IOException e) {
                e.printStackTrace();
                throw new ResponseException(request, response.code(), "Failed to read the error from response");
            }
        }
    }

    private void _configure(ObjectMapper mapper, SimpleDateFormat dateFormat) {
        // Setting a date format also turns off writing dates as timestamps
        this.mapper = mapper.setDateFormat(dateFormat);
        // Disabling this lets responses carry fields that the target classes lack without failing
        // deserialization.
        this.mapper.configure(
                DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                false);
    }


}
