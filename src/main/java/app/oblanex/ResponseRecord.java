/*
 * Record that passes its first two values to BaseRecord and keeps a code, a length and a label.
 */
package app.oblanex;

public final class ResponseRecord extends records.BaseRecord {

    public final int code;

    public final long length;
    public final String label;

    public ResponseRecord(int i, String str, int code, long length, String label) {
        super(i, str);
        this.code = code;
        this.length = length;
        this.label = label;
    }
}
