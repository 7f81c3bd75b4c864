package retention;

/**
 * Something that reports whether it has expired; an expired entry is kept out of the disposal.
 */
@Deprecated
public interface Expirable {
    /**
     * Returning true keeps the record out of deletion.
     */
    boolean isExpired();
}
