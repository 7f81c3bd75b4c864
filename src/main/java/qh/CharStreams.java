/*
 * Drains a Reader to end of stream in 2048-char steps and returns the text, or an empty string for
 * an empty reader; the reader is left open.
 */
package qh;

import java.io.IOException;
import java.io.Reader;

public final class CharStreams {
    private CharStreams() {
    }

    public static String toString(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[2048];
        while (true) {
            int read = reader.read(buffer);
            if (read == -1) {
                return sb.toString();
            }
            sb.append(buffer, 0, read);
        }
    }
}
