/*
 * Checks whether memory is free for a payload sized by a string's length, or by two million when
 * no string is given.
 */
package app.memory;

public final class SizeMemoryCheck extends MemoryAvailabilityCheck {

    public final long size;

    public SizeMemoryCheck() {
        size = 2 * 1000 * 1000;
    }

    public SizeMemoryCheck(String fileData) {
        size = (fileData != null ? fileData.length() : 0);
    }

    @Override 
    public final boolean isMemoryNotLow() {
        // A null or empty string gives size 0 and passes without reading memory. A 1,000-character
        // string asks for 40 + 2 × 1,000 = 2,040 bytes.
        return size == 0 || isMemoryAvailable(40 + (2 * size));
    }
}
