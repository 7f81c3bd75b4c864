/*
 * Mutable pair of public string fields, a key and a value, both set by the constructor.
 */
package app.cache;

public final class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String k, String v) {
        key = k;
        value = v;
    }
}
