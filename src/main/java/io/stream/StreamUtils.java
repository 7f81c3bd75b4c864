/*
 * Advances a Source by a non-negative byte count, falling back to single-byte reads and stopping
 * early without error at end of stream.
 */
package io.stream;

import common.Conditions;

import java.io.IOException;

import streams.Source;

public final class StreamUtils {
    public static void skipFully(Source source, long by) throws IOException {
        Conditions.checkArgument(by >= 0);
        while (by > 0) {
            long skipped = source.skip(by);
            if (skipped > 0) {
                by -= skipped;
            } else {
                // Example: skipping 10 where skip returns 4 leaves 6; a later skip of 0 followed
                // by a byte read leaves 5.
                if (source.read() == -1) {
                    // reached end of file
                    break;
                }
                by--;  // successfully read one byte
            }
        }
    }
}
