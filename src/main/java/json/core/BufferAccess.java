/*
 * Declares ways to reach a value as a String, as char or byte buffers, or copied into caller
 * arrays.
 */
package json.core;

public interface BufferAccess {
    int copyBytesInto(int offset, byte[] buffer);

    int copyCharsInto(int offset, char[] buffer);

    char[] getCharBuffer();

    byte[] getByteBuffer();

    int readCharsInto(int offset, char[] buffer);

    int readBytesInto(int offset, byte[] buffer);

    byte[] getScratchBytes();

    String getValue();
}
