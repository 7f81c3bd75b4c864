/*
 * Reads a whole InputStream into one byte array: toByteArray fills a queue of growing chunks and
 * combineBuffers joins them, cut to the exact count read.
 */
package qh;

import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

import oh.l_2;

public final class ByteStreams {
    public static final int a;

    static {
        a = 0;
        // Builds the null output stream; the instance itself is not kept.
        new OutputStream() {
            @Override
            public final void write(byte[] bytes) {
                bytes.getClass();
            }

            @Override
            public final void write(byte[] bytes, int off, int len) {
                bytes.getClass();
                l_2.l(off, len + off, bytes.length);
            }

            @Override
            public final String toString() {
                return "ByteStreams.nullOutputStream()";
            }

            @Override
            public final void write(int b) {}
        };
    }

    /**
     * Consumes chunks in queue order up to the total i. With chunks of 128 and 512 and i = 300,
     * the first is copied into a 300-byte array and 172 bytes of the second land at offset 128; if
     * i is below the first chunk's size, copyOf truncates and the loop is skipped.
     */
    public static byte[] combineBuffers(ArrayDeque arrayDeque, int i) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] bArr = (byte[]) arrayDeque.remove();
        if (bArr.length == i) {
            return bArr;
        }
        int length = i - bArr.length;
        byte[] copyOf = Arrays.copyOf(bArr, i);
        while (length > 0) {
            byte[] bArr2 = (byte[]) arrayDeque.remove();
            int min = Math.min(length, bArr2.length);
            System.arraycopy(bArr2, 0, copyOf, i - length, min);
            length -= min;
        }
        return copyOf;
    }

    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        inputStream.getClass();
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is 128 bytes.
        int min = Math.min(8192, Math.max(128, Integer.highestOneBit(0) << 1));
        int i = 0;
        // Each chunk is queued before it is filled, so at end of stream the last one may be partly
        // empty; i holds the true total.
        while (i < 2147483639) {
            int min2 = Math.min(min, 2147483639 - i);
            byte[] bArr = new byte[min2];
            arrayDeque.add(bArr);
            int i2 = 0;
            while (i2 < min2) {
                int read = inputStream.read(bArr, i2, min2 - i2);
                if (read == -1) {
                    return combineBuffers(arrayDeque, i);
                }
                i2 += read;
                i += read;
            }
            min = Ints.c((long) min * (min < 4096 ? 4 : 2));
        }
        // At exactly the cap, one extra read tells a stream that ended there from one that is too
        // big.
        if (inputStream.read() == -1) {
            return combineBuffers(arrayDeque, 2147483639);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }

    private ByteStreams() {
    }
}
