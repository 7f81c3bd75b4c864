/*
 * Reads several files as one byte stream, in the order the enumeration yields them, with at most
 * one file open at a time.
 */
package app.oblanex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

/**
 * Provides {@link InputStream} for a list of {@link File}s that it enumerates.
 */
public final class ConcatenatedFileInputStream extends InputStream {
    public final Enumeration<File> files;
    public FileInputStream currentStream;

    public ConcatenatedFileInputStream(Enumeration<File> files) throws IOException {
        this.files = files;
        // Opening the first file here lets both read methods treat a null currentStream as the end
        // of all data; an empty enumeration leaves it null at once.
        this.openNextFile();
    }

    public final void openNextFile() throws IOException {
        // Closing before advancing keeps only one descriptor open.
        if (this.currentStream != null) {
            this.currentStream.close();
        }
        if (this.files.hasMoreElements()) {
            this.currentStream = new FileInputStream(this.files.nextElement());
        } else {
            this.currentStream = null;
        }
    }

    @Override
    public final void close() throws IOException {
        super.close();
        if (this.currentStream != null) {
            this.currentStream.close();
            this.currentStream = null;
        }
    }

    @Override
    public final int read() throws IOException {
        while (this.currentStream != null) {
            int val = this.currentStream.read();
            if (val != -1) {
                return val;
            }
            // The end of one file moves on to the next; the loop stops only when the enumeration
            // is exhausted.
            this.openNextFile();
        }
        return -1;
    }

    @Override
    public final int read(byte bytes[], int offset, int length) throws IOException {
        if (this.currentStream == null) {
            return -1;
        }
        // This throws NullPointerException for a null array, but only while a file is still open.
        bytes.getClass();
        if (offset < 0 || length < 0 || length > bytes.length - offset) {
            throw new IndexOutOfBoundsException();
        }
        if (length == 0) {
            return 0;
        }
        while (true) {
            int num = this.currentStream.read(bytes, offset, length);
            // A call never spans files: it returns what the current file gave, so callers can get
            // short counts at file boundaries.
            if (num > 0) {
                return num;
            }
            this.openNextFile();
            if (this.currentStream == null) {
                return -1;
            }
        }
    }
}
