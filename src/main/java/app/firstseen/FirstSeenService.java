/*
 * Builds a GET request to /first_seen that carries the app version as the app-version parameter.
 * It hands that request to the NetworkManager owned by the shared instance, together with a
 * FirstSeenResponseHandler that wraps the caller's listener. Callers reach the service through
 * getInstance, which creates the instance on first use.
 */
package app.firstseen;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.RequestParameter;

import app.support.AppLog;

import appinfo.AppVersionProvider;

import request.NetworkRequest;

import org.json.JSONException;

/**
 *
 * Requests the first_seen endpoint for the current app version, see
 * {@link #fetchFirstSeen(Context, FirstSeenManager.FirstSeenListener)}.
 *
 */
public final class FirstSeenService {
    public static FirstSeenService instance;
    public final NetworkManager networkManager = new NetworkManager();

    public static FirstSeenService getInstance() {
        if (instance == null) {
            instance = new FirstSeenService();
        }
        return instance;
    }

    private FirstSeenService() {}

    public final void fetchFirstSeen(final Context context, FirstSeenManager.FirstSeenListener listener) throws JSONException {
        AppLog.verbose("fetch first_seen");
        final NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.endpoint = "/first_seen";
        builder.method = "GET";
        // The parameter value comes from AppVersionProvider for the Context passed in, so each
        // call reports the version that Context resolves to.
        builder.addParameter(
                new RequestParameter<>(
                        "app-version",
                        AppVersionProvider.getAppVersion(context)
                )
        );
        final NetworkRequest networkRequest = new NetworkRequest(builder);

        AppLog.debug(
                "FirstSeenRequestService",
                "Request: " + networkRequest
        );
        // The listener is not called here; it is passed inside FirstSeenResponseHandler, the
        // handler that doRequest receives for this request.
        networkManager.doRequest("CORE" , 1 , networkRequest , new FirstSeenResponseHandler(listener));
    }
}
