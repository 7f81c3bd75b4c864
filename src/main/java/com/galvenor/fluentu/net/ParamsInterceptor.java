/*
 * Adds a platform parameter to every outgoing request body and inspects 400 responses for
 * refresh-token failures. When the error and description pair matches an expired or invalid
 * refresh token, an OnForceLogoutEvent is sent on the RxBus. The response body is then rebuilt so
 * callers can still read it.
 */
package com.galvenor.fluentu.net;

import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.OnForceLogoutEvent;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamsInterceptor implements Interceptor {

  private RxBus rxBus;

  public ParamsInterceptor(RxBus rxBus) {
    this.rxBus = rxBus;
  }

    @Override public okhttp3.Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // Request customization: add the platform parameter to the body
        HttpUrl url = originalRequest.url()
                .newBuilder()
                .build();

        AddPostParamRequestBody requestBody = new AddPostParamRequestBody(originalRequest.body(), "platform",
                FluentUAPI.ANDROID_PLATFORM);

        // The request is always rebuilt as a POST carrying the wrapped body, whatever its original
        // method was.
        Request.Builder requestBuilder = originalRequest.newBuilder()
                .post(requestBody)
                .url(url);

        Request request = requestBuilder.build();
        okhttp3.Response response = chain.proceed(request);

        // Return modified response with body bytes in String.

        if (response.code() == 400 && response.body() != null) {

          // Calling string() consumes the one-shot body stream, which is why the response is
          // rebuilt below from the saved text.
          String bodyResponse = response.body().string();
          try {

            JSONObject object = new JSONObject(bodyResponse);
            // getString throws JSONException when either key is missing or the body is not JSON.
            // That error is only logged, and the rebuilt response is still returned.
            String error = object.getString("error");
            String errorDescr = object.getString("error_description");

            // Because && binds tighter than ||, this checks two separate pairs. The error code is
            // compared case-sensitively and the description case-insensitively.
            if (error.equals("expired") && errorDescr.equalsIgnoreCase("Refresh token has expired")
                    || error.equals("invalid-refresh") && errorDescr.equalsIgnoreCase("Invalid refresh token")) {

              rxBus.send(new OnForceLogoutEvent("ParamsInterceptor"));
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }

          return response.newBuilder().body(ResponseBody.create(response.body().contentType(), bodyResponse)).build();

    }

    // Any response that is not a 400, or that has no body, passes through unchanged.
    return response;
  }
}
