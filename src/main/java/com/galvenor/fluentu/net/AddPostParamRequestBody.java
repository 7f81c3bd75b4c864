/*
 * Wraps an existing form body so one extra field can be appended. The wrapped body is written
 * first, then the new pair, and both length and content type follow from that. Example: body "a=1"
 * with name "t" and value "x" sends "a=1&t=x"; a null or empty body sends just "t=x".
 */
package com.galvenor.fluentu.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

/**
 * Form body that sends the original request body followed by one more "name=value" field.
 */
public class AddPostParamRequestBody extends RequestBody {

    private final RequestBody body;
    private final String name;
    private final String value;

    public AddPostParamRequestBody(RequestBody body, String name, String value) {
        this.body = body;
        this.name = name;
        this.value = value;
    }

    @Override
    public MediaType contentType() {
        // With no wrapped body there is no type to copy, so the standard form type is used.
        return body != null ? body.contentType() : MediaType.parse("application/x-www-form-urlencoded");
    }

    @Override
    public long contentLength() throws IOException {
        // The length is found by writing the whole body into a scratch buffer. The wrapped body is
        // thus written here and again when sent, so it must allow being written more than once.
        Buffer buffer = new Buffer();
        writeTo(buffer);
        return buffer.size();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long written = 0;
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            written = buffer.size();
            sink.writeAll(buffer);
        }
        // The field is joined with '&' only when the original body already holds fields.
        if (written > 0) {
            sink.writeUtf8("&");
        }
        // Name and value are written exactly as given, with no form encoding applied here.
        sink.writeUtf8(name).writeUtf8("=").writeUtf8(value);
    }
}
