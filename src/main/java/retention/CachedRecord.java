package retention;

/**
 * The id and last-seen time of a database row.
 */
@Deprecated
public final class CachedRecord {
    public final KeyValue<String> uuidPair;
    /**
     * A last-seen value of 0 means the row is never deleted.
     */
    public final KeyValue<Long> lastSeenPair;

    public CachedRecord(KeyValue<String> uuidPair, KeyValue<Long> lastSeenPair) {
        this.uuidPair = uuidPair;
        this.lastSeenPair = lastSeenPair;
    }
}
