/*
 * Reads the first line of a character source by opening a reader through openStream and
 * registering it with a Closer, so the reader is closed whether the read succeeds or fails.
 */
package qh;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;

import oh.r_2;

public abstract class CharSource {
    public final String readFirstLine() throws IOException {
        Closer closer = new Closer(Closer.SUPPRESSOR);
        try {
            java.io.Reader openStream = openStream();
            BufferedReader bufferedReader = openStream instanceof BufferedReader ? (BufferedReader) openStream : new BufferedReader(openStream);
            ArrayDeque arrayDeque = closer.stack;
            arrayDeque.addFirst(bufferedReader);
            // Returns null when the source is empty.
            return bufferedReader.readLine();
        } catch (Throwable th) {
            // Recording the failure makes closer.close hand any close error to its suppressor
            // instead of throwing it.
            closer.thrown = th;
            r_2.a(th, IOException.class);
            throw new RuntimeException(th);
        } finally {
            closer.close();
        }
    }

    public abstract InputStreamReader openStream() throws IOException;
}
