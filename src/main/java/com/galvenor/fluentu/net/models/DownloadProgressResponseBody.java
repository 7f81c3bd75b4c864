/*
 * Counts bytes as the caller reads through source(). The ForwardingSource adds each read to a
 * running total and calls the listener with the identifier, the total, the body's declared length
 * and a done flag. Type and length are delegated unchanged to the wrapped body. Progress is
 * reported only as fast as the consumer reads, and on the reading thread.
 */
package com.galvenor.fluentu.net.models;

import com.galvenor.fluentu.net.DownloadProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps a response body and reports to the listener, under the download's identifier, how many
 * bytes have been read so far as the caller reads the stream.
 */
public class DownloadProgressResponseBody extends ResponseBody {

    private final String identifier;
    private final ResponseBody responseBody;
    private final DownloadProgressListener progressListener;
    /**
     * Built on the first source() call and reused, so every reader shares one stream and one
     * running total.
     */
    private BufferedSource bufferedSource;

    public DownloadProgressResponseBody(String identifier, ResponseBody responseBody,
                                        DownloadProgressListener progressListener) {
        this.identifier = identifier;
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            // Example: a 1000-byte body read as 600, then 400, then end of stream, reports totals
            // 600, 1000 and 1000, and only the third update has done set to true.
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns -1 once the source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // contentLength() is the wrapped body's value, which OkHttp gives as -1 when the
                // length is unknown, so a listener may see -1 as the total.
                progressListener.update(identifier, totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
