/*
 * Parses ZIP local file headers from input that may arrive in arbitrarily small pieces. consume
 * copies bytes into an internal buffer until the fixed 30-byte header is present, decodes it once,
 * then keeps copying until the name and extra field are in. buildEntry turns what is buffered into
 * a ZipEntry and, once the header is complete, resets every field. Until that reset, further
 * consume calls take no bytes and return 0.
 */
package app.oblanex;

import util.MiscUtils;
import java.util.Arrays;

/**
 * An implementation of a zip file parser that can operate incrementally against a storage of
 * bytes.
 */
public final class ZipEntryParser {
    public byte[] buffer;
    public int bufferLength;
    public long signature;
    public boolean invalid;
    public int dataStart;
    public int nameLength;
    public long compressedSize;
    public int compressionMethod;
    public String name;

    public ZipEntryParser() {
        this.buffer = new byte[4096];
        this.bufferLength = 0;
        this.nameLength = -1;
        this.signature = -1;
        this.invalid = false;
        this.dataStart = 30;
        this.compressedSize = -1;
        this.compressionMethod = -1;
        this.name = null;
    }

    public final int consume(byte readBuffer[], int readOffset, int readLength) {
        int pos = 0;
        // -1 means every input byte was absorbed and the fixed header is still short, so more
        // input is needed.
        int val = this.fillBuffer(30, readOffset, readLength, readBuffer);

        if (val == -1) {
            return -1;
        }

        pos += val;
        if (this.signature == -1) {
            byte[] buffer = this.buffer;
            long signature = MiscUtils.readUnsignedShort(0, buffer);
            this.signature =
                    (MiscUtils.readUnsignedShort(2, buffer) << 16 | signature) & 0xffffffffL;
            // check if really is a local file
            if (this.signature != 0x04034B50L) {
                // A non-matching signature marks the entry invalid and leaves dataStart at 30, so
                // no name is read.
                this.invalid = true;
            } else {
                this.invalid = false;
                byte[] localHeader = this.buffer;
                // Offsets follow the ZIP local header layout: compression method at 8, compressed
                // size at 18, name length at 26, extra length at 28.
                signature = MiscUtils.readUnsignedShort(18, localHeader);
                compressedSize =
                        (MiscUtils.readUnsignedShort(20, localHeader) << 16 | signature) & 0xffffffffL;
                compressionMethod = MiscUtils.readUnsignedShort(8, buffer);
                nameLength = MiscUtils.readUnsignedShort(26, buffer);
                int extraLength = MiscUtils.readUnsignedShort(28, buffer);

                this.dataStart = this.nameLength + 30 + extraLength;
                int oldSize = this.buffer.length;
                // The buffer doubles until it holds the whole header. For example, a 5000-byte
                // name with no extra field gives dataStart 5030, so 4096 grows once to 8192.
                if (oldSize < this.dataStart) {
                    int newSize = oldSize;
                    do {
                        newSize += newSize;
                    } while (newSize < this.dataStart);
                    this.buffer = Arrays.copyOf(this.buffer, newSize);
                }
            }
        }
        val = this.fillBuffer(this.dataStart, readOffset + pos, readLength - pos, readBuffer);

        if (val == -1) {
            return -1;
        }
        pos += val;
        if (!this.invalid && this.name == null) {
            this.name = new String(this.buffer, 30, this.nameLength);
        }

        // Example: with an empty parser, 100 input bytes and a header giving a 10-byte name and 4
        // extra bytes, 30 and then 14 bytes are taken and 44 is returned; the other 56 are left to
        // the caller.
        return pos;
    }

    public final ZipEntry buildEntry() {
        ZipEntry entry;

        // An incomplete header yields an entry flagged true that holds the partial bytes, and the
        // state is kept so later consume calls can finish it.
        if (this.bufferLength < this.dataStart) {
            entry =
                    new ZipEntry(
                            this.name,
                            this.compressedSize,
                            this.compressionMethod,
                            true,
                            this.invalid,
                            Arrays.copyOf(this.buffer, this.bufferLength));
        } else {
            entry =
                    new ZipEntry(
                            this.name,
                            this.compressedSize,
                            this.compressionMethod,
                            false,
                            this.invalid,
                            Arrays.copyOf(this.buffer, this.dataStart));

            // After a complete header is copied out through dataStart, every field returns to its
            // constructor value; the buffer keeps its grown size.
            this.bufferLength = 0;
            this.nameLength = -1;
            this.signature = -1;
            this.invalid = false;
            this.dataStart = 30;
            this.compressedSize = -1;
            this.compressionMethod = -1;
            this.name = null;
        }
        return entry;
    }

    /**
     * Copies at most end bytes from srcBuffer at start until bufferLength reaches limit. It
     * returns 0 if already there, the count copied when this call reaches limit, or -1 when all
     * end bytes were taken and it is still short.
     */
    public final int fillBuffer(int limit, int start, int end, byte[] srcBuffer) {
        if (this.bufferLength < limit) {
            int remainingBuffer = limit - this.bufferLength;
            int size = Math.min(end, remainingBuffer);
            System.arraycopy(srcBuffer, start, this.buffer, this.bufferLength, size);
            this.bufferLength += size;
            if (this.bufferLength < limit) {
                return -1;
            }
            return size;
        }

        return 0;
    }
}
