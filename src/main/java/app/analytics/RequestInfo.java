/*
 * Mutable holder of a key, type, value and millisecond timestamp.
 */
package app.analytics;

public final class RequestInfo {
    public String key;
    public String type;
    public long timestampMillis;
    public String value;
    
    public RequestInfo() {}
    
}
