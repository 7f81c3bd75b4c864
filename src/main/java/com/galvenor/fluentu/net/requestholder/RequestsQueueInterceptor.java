/*
 * Records each request in the shared RequestsQueueHolder while it is in flight, logs the request
 * and response lines with timing, and removes the entry once the call ends. An SSL peer
 * verification failure additionally sends an ErrorRevisionModel on the RxBus before the exception
 * is rethrown.
 */
package com.galvenor.fluentu.net.requestholder;

import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class RequestsQueueInterceptor implements Interceptor {

    private final RequestsQueueHolder requestsQueueHolder;
    private RxBus rxBus;

    public RequestsQueueInterceptor(RxBus bus) {
        requestsQueueHolder = RequestsQueueHolder.getInstance();
        this.rxBus = bus;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Connection connection = chain.connection();
        Timber.w("--> %s %s%s", request.method(), request.url(),
                (connection != null ? " " + connection.protocol() : ""));

        // The entry is keyed by the full URL string as the request enters this interceptor.
        requestsQueueHolder.postRequest(request.url().toString(), System.currentTimeMillis());

        Response response = null;
        long startNs = 0L;
        try {

            startNs = System.nanoTime();
            response = chain.proceed(request);
        } catch (SSLPeerUnverifiedException e) {
            // The bus message is sent before rethrowing, so subscribers are notified even though
            // the call fails.
            rxBus.send(new ErrorRevisionModel(2));
            Timber.w("<-- " + "HTTP FAILED: " + e + " url = " + request.url() );
            throw e;
        } catch (Exception e) {
            Timber.w("<-- " + "HTTP FAILED: " + e + " url = " + request.url() );
            throw e;
        } finally {
            // The entry is dropped whether the call succeeded or threw. On success the key comes
            // from the response's request URL, so it matches the posted key only when later stages
            // left the URL unchanged.
            if (response != null) {
                requestsQueueHolder.dropRequest(response.request().url().toString());
            } else {
                requestsQueueHolder.dropRequest(request.url().toString());
            }
        }

        // Only the time spent in proceed is measured, because startNs is set just before that
        // call.
        long durationNs = System.nanoTime() - startNs;

        long tookMs = TimeUnit.NANOSECONDS.toMillis(durationNs);

        // Every failure path above rethrows, so the response is non-null here.
        Timber.w("<-- %s%s %s (%sms)",
                response.code(),
                response.message().isEmpty() ? "" : ' ' + response.message(),
                response.request().url(),
                tookMs);

        // The count is taken after this request's entry was dropped, so it covers only other
        // in-flight calls.
        Timber.w("Running request count = %s", requestsQueueHolder.getActiveRequestsCount());

        return response;
    }

}
