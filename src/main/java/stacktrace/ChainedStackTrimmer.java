package stacktrace;

import truncation.StackTraceTruncator;

/**
 * Chains together StackTraceSerializers. Each serializer is applied to the
 * original stack trace until one yields at most 1024 frames; if none does,
 * the last result is truncated by a fallback.
 */
public final class ChainedStackTrimmer implements StackTraceSerializer {
    /**
     * Applied in order; each one gets the original trace, not the previous trimmer's output.
     */
    public final StackTraceSerializer[] trimmers;
    public final StackTraceTruncator fallback = new StackTraceTruncator(1024, 1);

    public ChainedStackTrimmer(final StackTraceSerializer... trimmers) {
        this.trimmers = trimmers;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        // Traces of 1024 frames or fewer are returned as the same array.
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceElement[] result = elements;
        for (StackTraceSerializer trimmer : trimmers) {
            // Stops at the first result that fits. With no trimmers, the fallback gets the
            // original trace.
            if (result.length <= 1024) {
                return result;
            }
            result = trimmer.trim(elements);
        }
        // Only reached when every trimmer's output still exceeds 1024 frames.
        if (result.length > 1024) {
            result = fallback.truncate(result);
        }
        return result;
    }
}
