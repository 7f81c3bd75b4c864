/*
 * Keeps one lazily created manager that owns a NetworkManager and a two-second TaskDebouncer, and
 * turns the features endpoint's responses into cached settings. buildFeaturesRequest and
 * parseFeaturesResponse share state through CoreState: a 200 response stores a FeaturesSettings
 * holding the body's ttl and the response's If-Match header, and the next request built sends that
 * stored value back as If-Match. A 304 reply publishes a features cache event instead of storing
 * anything.
 */
package app.features;

import androidx.annotation.Nullable;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.util.TaskDebouncer;

import app.support.AppLog;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import event.EventPublisher;
import event.CacheEvent;
import settings.CoreState;
import models.FeaturesSettings;
import network.NetworkRequest;

public final class FeaturesManager {

    public static volatile FeaturesManager instance;

    public final NetworkManager networkManager = new NetworkManager();

    /**
     * The window is TimeUnit.SECONDS.toMillis(2), which is 2000 milliseconds.
     */
    public final TaskDebouncer debouncer = new TaskDebouncer(TimeUnit.SECONDS.toMillis(2));

    private FeaturesManager() {
    }

    /**
     * Synchronized, so threads racing on the first call still create only one instance; the
     * volatile field makes it visible to all of them.
     */
    public static synchronized FeaturesManager getInstance() {

        if (instance == null) {
            instance = new FeaturesManager();
        }

        return instance;
    }

    /**
     * Returns the raw body only for a 200; a 304 or any other code returns null, as does a 200
     * whose body is null.
     */
    @Nullable
    public static String parseFeaturesResponse(FeaturesManager manager, RequestResponse response) {
        int responseCode = response.getResponseCode();
        AppLog.debug("getAppFeatures: " + response.toString());

        String featuresJSONString = null;

        switch (responseCode) {

            // Case 200
            case 200:
                featuresJSONString = (String) response.getResponseBody();
                try {
                    // ttl falls back to 0 when the body is null or has no ttl key; a body that is
                    // not a JSON object throws, skips the store, and is still returned.
                    long cacheTtl = featuresJSONString != null ? new JSONObject(featuresJSONString)
                            .optLong("ttl", 0) : 0;
                    // A missing header gives a null eTag, which is stored as is and then left out
                    // of the next request.
                    String eTag = (String) response.getHeaders().get("If-Match");
                    CoreState.getInstance().setFeaturesSettings(new FeaturesSettings(cacheTtl, eTag));
                } catch (JSONException exception) {

                    AppLog.error("Failed to cache features settings due to: " +
                            exception.getMessage());


                }
                break;

            // Case 304
            case 304:
                AppLog.debug("Features list did not get modified. Moving on...");
                // A 304 leaves the stored settings untouched.
                EventPublisher.publish(new CacheEvent("features", "fetched"));
                break;

            // Base case
            default:
                AppLog.debug(
                        "Caught unhandled case with code (" + responseCode + ")");
                break;
        }

        return featuresJSONString;
    }

    /**
     * @return request for the features list, carrying the cached ETag when one is stored
     */
    public static NetworkRequest buildFeaturesRequest() throws JSONException {
        NetworkRequest.RequestBuilder requestBuilder = new NetworkRequest.RequestBuilder();
        requestBuilder.endpoint = "/features";
        requestBuilder.method = "GET";
        FeaturesSettings featuresSettings = CoreState.getInstance().getFeaturesSettings();
        // Without stored settings or an eTag, the request goes out with no If-Match header.
        if (featuresSettings != null && featuresSettings.eTag != null) {
            requestBuilder.addHeader(new RequestParameter<>("If-Match", featuresSettings.eTag));
        }
        return new NetworkRequest(requestBuilder);
    }
}
