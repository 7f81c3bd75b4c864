package app.api;

import bz.g_2;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import oy.s;
import oy.z_2;

/**
 * Request body that appends the platform parameter to the wrapped form body.
 */
public final class PlatformRequestBody extends z_2 {

    public final z_2 delegate;
    public final String platformSuffix;

    public PlatformRequestBody(z_2 delegate) {
      this.delegate = delegate;
      // Starts with '&', so the wrapped body must already hold at least one field.
      this.platformSuffix = "&" + "platform=4";
    }

    // content length
    @Override
    public long a() throws IOException {
      // Suffix length in chars equals its UTF-8 bytes only because it is ASCII; here 11.
      return delegate.a() + platformSuffix.length();
    }

    // content type
    @Override
    public s b() {
      return delegate.b();
    }

    // writes the wrapped body followed by the suffix
    @Override
    public void d(g_2 sink) throws IOException {
      // The suffix must come after the body to match the length reported above.
      delegate.d(sink);
      sink.J0(platformSuffix, StandardCharsets.UTF_8);
    }
  }
