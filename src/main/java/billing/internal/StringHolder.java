/*
 * Immutable wrapper around a single string, which may be null.
 */
package billing.internal;

public final class StringHolder {
    public final String value;

    public StringHolder(String str) {
        this.value = str;
    }
}
