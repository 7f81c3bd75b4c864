package app.api;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.bus.RxBus;
import app.events.TokenExpiredEvent;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;


import ty.g_2;

public final class TokenRefreshInterceptor implements Interceptor {

    public RxBus listener;

    public TokenRefreshInterceptor( RxBus listener) {
        this.listener = listener;

    }

    /**
     * Every request is resent as POST with the platform field, whatever its original method.
     */
    @Override public Response intercept( Interceptor.a_2 chain) throws IOException {
        g_2 realChain = (g_2) chain;
        Request request = realChain.f;
        // Resend the request as a POST with the platform parameter appended to its body
        HttpUrl url = request.b.f().a();
        PlatformRequestBody body = new PlatformRequestBody(request.e);
        Request.a_2 requestBuilder = new Request.a_2(request);
        requestBuilder.d("POST", body);
        requestBuilder.a = url;
        Request postRequest = requestBuilder.b();

        Response response = realChain.a(postRequest);
        // Only a 400 body is checked for expired or invalid refresh token errors.
        if (response.e == 400) {
            ResponseBody responseBody = response.h;
            if (responseBody != null) {
                String bodyString = responseBody.string();
                try {
                    JSONObject json = new JSONObject(bodyString);
                    // getString throws if either key is missing; that is caught and only logged.
                    String errorValue = json.getString("error");
                    String errorDescription = json.getString("error_description");
                    if ((errorValue.equals("expired") && errorDescription.equalsIgnoreCase("Refresh token has expired"))
                    || (errorValue.equals("invalid-refresh") && errorDescription.equalsIgnoreCase("Invalid refresh token"))
                    ) {
                        listener.send(new TokenExpiredEvent(TokenRefreshInterceptor.class.getSimpleName()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body was consumed above, so hand back a copy of it
                Response.a_2 builder = new Response.a_2(response);
                // Reading the body consumed it, so a new body is made from the saved string.
                builder.g = ResponseBody.create(response.h.contentType(), bodyString);
                response = builder.a();
                return response;
            }
        } else if (response.e > 400) {
            ResponseBody responseBody = response.h;
            if (responseBody != null) {
                responseBody.string();
            }
        }

        return response;
    }
}
