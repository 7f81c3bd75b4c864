/*
 * Adapts a network callback for analytics uploads. On success it logs the response code and body
 * when a response is present, then reports true to the wrapped UploadCallback. Failures are passed
 * straight to the delegate.
 */
package analytics;

import com.instabug.library.networkv2.RequestResponse;

import app.support.AppLog;

import network.NetworkRequest;

/**
 * Wrapper around provided callback that logs response code after sending analytics
 */
public final class AnalyticsCallback implements NetworkRequest.RequestCallback<RequestResponse> {

    public final NetworkRequest.RequestCallback delegate;

    public AnalyticsCallback(final UploadCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(final RequestResponse response) {
        if (response != null) {
            AppLog.log("requestCode: " + response.getResponseCode());
            AppLog.logTagged("AnalyticsService", "Response body: " + response.getResponseBody());
        }
        // Success is still reported when the response is null; only the logging depends on it.
        delegate.onSuccess(true);
    }

    @Override
    public void onFailure(final Throwable throwable) {
        delegate.onFailure(throwable);
    }
}
