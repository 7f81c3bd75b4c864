/*
 * Supplies FileByteSource, a byte source bound to one File that opens a fresh FileInputStream on
 * each openStream call; a missing or unreadable file surfaces as an IOException from that call.
 */
package qh;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class Files {
    public static final int a;

    static {
        a = 0;
        new Object() {};
    }

    private Files() {
    }

    public static final class FileByteSource extends ByteSource {
        public final File file;

        public FileByteSource(File file) {
            this.file = file;
        }

        @Override
        public final FileInputStream openStream() throws IOException {
            return new FileInputStream(this.file);
        }

        @Override
        public final String toString() {
            String valueOf = String.valueOf(this.file);
            return com.google.cloud.speech.v2.stub.a_2.b(valueOf.length() + 20, "Files.asByteSource(", valueOf, ")");
        }
    }
}
