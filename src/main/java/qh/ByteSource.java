/*
 * An abstract byte source whose openStream returns a FileInputStream. AsCharSource views the same
 * bytes as characters by wrapping each stream it opens in an InputStreamReader with a fixed
 * charset, so every read through it reopens the underlying byte source.
 */
package qh;

import app.callbacks.h_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public abstract class ByteSource {
    public final class AsCharSource extends CharSource {
        public final Charset charset;

        public AsCharSource(Charset charset) {
            // Rejects a null charset at construction by throwing NullPointerException.
            charset.getClass();
            this.charset = charset;
        }

        @Override
        public final InputStreamReader openStream() throws IOException {
            return new InputStreamReader(ByteSource.this.openStream(), this.charset);
        }

        @Override
        public final String toString() {
            String obj = ByteSource.this.toString();
            Charset charset = this.charset;
            int lengthOffset = h_2.a(obj, 15);
            int length = charset.toString().length() + lengthOffset;
            StringBuilder sb = new StringBuilder(length);
            sb.append(obj);
            sb.append(".asCharSource(");
            sb.append(charset);
            sb.append(")");
            return sb.toString();
        }
    }

    public abstract FileInputStream openStream() throws IOException;
}
