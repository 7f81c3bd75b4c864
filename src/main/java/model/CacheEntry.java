/*
 * Mutable holder of a cached value with its key, timestamp and source.
 */
package model;

public final class CacheEntry {
    public String key;
    public String value;
    public long timestamp;
    public String source;
}
