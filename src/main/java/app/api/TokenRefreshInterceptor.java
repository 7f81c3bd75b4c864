package app.api;

import app.bus.RxBus;
import app.events.TokenExpiredEvent;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import oy.a0_2;
import oy.b0_2;
import oy.q_2;
import oy.r_2;
import oy.v_2;

import ty.g_2;

public final class TokenRefreshInterceptor implements r_2 {

    public RxBus listener;

    public TokenRefreshInterceptor( RxBus listener) {
        this.listener = listener;

    }

    /**
     * Every request is resent as POST with the platform field, whatever its original method.
     */
    @Override public a0_2 intercept( r_2.a_2 chain) throws IOException {
        g_2 realChain = (g_2) chain;
        v_2 request = realChain.f;
        // Resend the request as a POST with the platform parameter appended to its body
        q_2 url = request.b.f().a();
        PlatformRequestBody body = new PlatformRequestBody(request.e);
        v_2.a_2 requestBuilder = new v_2.a_2(request);
        requestBuilder.d("POST", body);
        requestBuilder.a = url;
        v_2 postRequest = requestBuilder.b();

        a0_2 response = realChain.a(postRequest);
        // Only a 400 body is checked for expired or invalid refresh token errors.
        if (response.e == 400) {
            b0_2 responseBody = response.h;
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
                a0_2.a_2 builder = new a0_2.a_2(response);
                // Reading the body consumed it, so a new body is made from the saved string.
                builder.g = b0_2.create(response.h.contentType(), bodyString);
                response = builder.a();
                return response;
            }
        } else if (response.e > 400) {
            b0_2 responseBody = response.h;
            if (responseBody != null) {
                responseBody.string();
            }
        }

        return response;
    }
}
