/*
 * Shortens a stack trace by finding places where a block of frames repeats back to back, and
 * keeping only the first maxRepeats copies of that block. A map records where each frame was last
 * seen. When a frame comes up again, the distance back to that position is taken as the block
 * length, and the following block is compared frame by frame with the previous one.
 */
package stacktrace;

import java.util.HashMap;
import java.util.Map;

/**
 * Collapses repeated sequences of StackTraceElements that contain more than
 * maxRepeats repetitions.
 */
public final class RepeatingFrameCollapser implements StackTraceSerializer {

    /**
     * Number of copies of a repeated block that are kept, counting the first; a value of 1 or less
     * keeps only the first copy.
     */
    public final int maxRepeats;

    public RepeatingFrameCollapser() {
        this(1);
    }

    public RepeatingFrameCollapser(final int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        final Map<StackTraceElement, Integer> lastOccurrence = new HashMap<>();
        StackTraceElement[] trimmed = new StackTraceElement[elements.length];
        int trimmedIndex = 0;
        int numRepeats = 1;
        for (int n = 0; n < elements.length; n++) {
            StackTraceElement current = elements[n];

            Integer sequenceStart = lastOccurrence.get(current);
            if (sequenceStart != null) {
                int sequenceStartInt = sequenceStart;
                int sequenceLength = n - sequenceStartInt;
                // Only compares when the whole following block fits inside the array.
                boolean sequenceEquals = n + sequenceLength <= elements.length;
                if (sequenceEquals) {
                    for (int i = 0; i < sequenceLength; i++) {
                        StackTraceElement a = elements[sequenceStartInt + i];
                        StackTraceElement b = elements[n + i];
                        if (!a.equals(b)) {
                            sequenceEquals = false;
                            break;
                        }
                    }
                }

                if (sequenceEquals) {
                    int repeatStart = n;
                    int repeatLength = repeatStart - sequenceStart;
                    // Jumps to the block's last frame so the loop's increment resumes just after
                    // it; for example, A B A B A B C with maxRepeats 1 yields A B C.
                    n = repeatStart + repeatLength - 1;
                    if (numRepeats < maxRepeats) {
                        System.arraycopy(elements, repeatStart, trimmed, trimmedIndex, repeatLength);
                        trimmedIndex += repeatLength;
                        numRepeats++;
                    }
                    // Moving the start forward makes the next check compare against this copy of
                    // the block.
                    lastOccurrence.put(current, repeatStart);
                    continue;
                }
            }

            lastOccurrence.put(current, n);
            trimmed[trimmedIndex] = elements[n];
            trimmedIndex++;
            numRepeats = 1;
        }

        // If no frame was dropped, the input array itself is returned rather than a copy.
        if (trimmedIndex < elements.length) {
            StackTraceElement[] result = new StackTraceElement[trimmedIndex];
            System.arraycopy(trimmed, 0, result, 0, trimmedIndex);
            return result;
        } else {
            return elements;
        }
    }
}
