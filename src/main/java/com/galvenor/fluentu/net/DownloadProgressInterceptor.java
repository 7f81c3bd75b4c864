/*
 * Wraps a downloaded response body so that read progress is published as ProgressEvent messages on
 * the RxBus. Only requests tagged with the download-identifier header are tracked. The interceptor
 * first lets the call proceed and then rebuilds the response. It keeps the original body for
 * untagged requests and swaps in a DownloadProgressResponseBody for tagged ones, whose listener
 * forwards each update to the bus.
 */
package com.galvenor.fluentu.net;

import com.galvenor.fluentu.net.models.DownloadProgressResponseBody;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.ProgressEvent;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadProgressInterceptor implements Interceptor {

    public static final String DOWNLOAD_IDENTIFIER_HEADER = "download-identifier";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originResponse = chain.proceed(request);
        Response.Builder builder = originResponse.newBuilder();
        // The header is read from the request attached to the response, so it reflects the request
        // as it was sent further down the chain.
        String identifier = originResponse.request().header(DOWNLOAD_IDENTIFIER_HEADER);
        // A missing header and an empty header both mean no progress tracking.
        boolean hasIdentifier = !(identifier== null || identifier.isEmpty());
        if (!hasIdentifier) {
            builder.body(originResponse.body());
        } else {
            builder.body(new DownloadProgressResponseBody(identifier, originResponse.body(), new DownloadProgressListener() {
                @Override
                public void update(String identifier, long bytesRead, long contentLength, boolean done) {
                    // ProgressEvent takes the content length before the bytes read, which is the
                    // reverse of the listener's argument order.
                    eventBus.send(new ProgressEvent(identifier, contentLength, bytesRead, done));
                }
            }));
        }

        return builder.build();
    }

    private final RxBus eventBus;
    public DownloadProgressInterceptor(RxBus eventBus) {
        this.eventBus = eventBus;
    }

}
