/*
 * OkHttp interceptor that sends every request as a POST whose body is the original body followed
 * by the platform parameter. When the reply is a 400 with a body, it reads that body as JSON and
 * posts a forced-logout event on the RxBus for either refresh-token error. It then returns the
 * response rebuilt around a copy of the body text.
 */
package app.api;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.OnForceLogoutEvent;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;



public final class TokenRefreshInterceptor implements Interceptor {

    public RxBus listener;

    public TokenRefreshInterceptor( RxBus listener) {
        this.listener = listener;

    }

    @Override public Response intercept( Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        // Resend the request as a POST with the platform parameter appended to its body
        HttpUrl url = request.url().newBuilder().build();
        PlatformRequestBody body = new PlatformRequestBody(request.body());
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.method("POST", body);
        requestBuilder.url(url);
        Request postRequest = requestBuilder.build();

        Response response = realChain.proceed(postRequest);
        if (response.code() == 400) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // string() consumes the one-shot body stream, so the original body cannot be read
                // again; this is why a copy is attached below.
                String bodyString = responseBody.string();
                try {
                    JSONObject json = new JSONObject(bodyString);
                    String errorValue = json.getString("error");
                    String errorDescription = json.getString("error_description");
                    // The error code must match exactly, while the description is compared
                    // ignoring case; any other pair leaves the session alone.
                    if ((errorValue.equals("expired") && errorDescription.equalsIgnoreCase("Refresh token has expired"))
                    || (errorValue.equals("invalid-refresh") && errorDescription.equalsIgnoreCase("Invalid refresh token"))
                    ) {
                        listener.send(new OnForceLogoutEvent(TokenRefreshInterceptor.class.getSimpleName()));
                    }
                } catch (JSONException e) {
                    // A non-JSON body or a missing key is only printed, and the response is still
                    // returned with its body copy.
                    e.printStackTrace();
                }
                // The body was consumed above, so hand back a copy of it
                Response.Builder builder = response.newBuilder();
                builder.body(ResponseBody.create(response.body().contentType(), bodyString));
                response = builder.build();
                return response;
            }
        }

        return response;
    }
}
