package stacktrace;

/**
 * Implementations may return the input array itself when nothing changes.
 */
public interface StackTraceSerializer {

    /**
     * Reduces the size of a stack trace.
     */
    StackTraceElement[] trim(StackTraceElement[] elements);
}
