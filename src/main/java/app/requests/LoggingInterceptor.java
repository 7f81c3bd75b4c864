/*
 * OkHttp interceptor that logs each call and keeps the shared RequestTracker map current. The URL
 * is stored with its start time before the call proceeds and removed when either a response or any
 * Throwable comes back. Content-order URLs are logged but not stored. Map changes synchronize on
 * the tracker, which is the same monitor its synchronized methods use.
 */
package app.requests;

import okhttp3.Connection;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import logging.Logger2;

public final class LoggingInterceptor implements Interceptor {
    public final RequestTracker tracker = RequestTracker.getInstance();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        // connection() is null for application interceptors, so the protocol is logged only when
        // one is present.
        Connection connection = realChain.connection();
        Logger2.log("--> " + request.method() + ' ' + request.url() +
                (connection != null ? " " + connection.protocol() : ""));

        String url = request.url().toString();
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (tracker) {
            Logger2.log("postRequest = %s", url);
            // content order requests are not tracked
            if (!url.contains("/update/get-content-order.php")) {
                // Two in-flight calls to the same URL share one entry, and the later start time
                // overwrites the earlier one.
                tracker.requestTimestamps.put(url, currentTimeMillis);
            }
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            // The inner catch logs only Exceptions; the outer one removes the entry for any
            // Throwable before rethrowing.
            try {
                response = realChain.proceed(request);
            } catch (Exception e) {
                Logger2.log("<-- HTTP FAILED: " + e + " url = " + request.url());
                throw e;
            }
        } catch (Throwable e) {
            String failedUrl = request.url().toString();
            synchronized (tracker) {
                Logger2.log("dropRequest = %s", failedUrl);
                tracker.requestTimestamps.remove(failedUrl);
            }
            throw e;
        }
        // The entry is removed under the URL of the response's request.
        String finishedUrl = response.request().url().toString();
        synchronized (tracker) {
            Logger2.log("dropRequest = %s", finishedUrl);
            tracker.requestTimestamps.remove(finishedUrl);
        }

        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        Logger2.log("<-- " + response.code() + (response.message().isEmpty()
                ? "" :
                ' ' + response.message())
                + ' ' + response.request().url() + " (" + tookMs + "ms)");

        Logger2.log("Running request count = %s", tracker.getActiveRequestsCount());
        return response;
    }
}
