package app.api;


import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import java.io.IOException;
import java.nio.charset.StandardCharsets;


/**
 * Request body that appends the platform parameter to the wrapped form body.
 */
public final class PlatformRequestBody extends RequestBody {

    public final RequestBody delegate;
    public final String platformSuffix;

    public PlatformRequestBody(RequestBody delegate) {
      this.delegate = delegate;
      // Starts with '&', so the wrapped body must already hold at least one field.
      this.platformSuffix = "&" + "platform=4";
    }

    // content length
    @Override
    public long contentLength() throws IOException {
      // Suffix length in chars equals its UTF-8 bytes only because it is ASCII; here 11.
      return delegate.contentLength() + platformSuffix.length();
    }

    // content type
    @Override
    public MediaType contentType() {
      return delegate.contentType();
    }

    // writes the wrapped body followed by the suffix
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
      // The suffix must come after the body to match the length reported above.
      delegate.writeTo(sink);
      sink.writeString(platformSuffix, StandardCharsets.UTF_8);
    }
  }
