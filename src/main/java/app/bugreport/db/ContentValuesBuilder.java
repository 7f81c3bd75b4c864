/*
 * Collects column values for a database write as text, passing each through StringCipher.encrypt
 * when the feature state read at construction is enabled and the caller has not marked the value
 * plain. The insert and update tasks later call toContentValues to turn the collected map into the
 * ContentValues they hand to SQLite.
 */
package app.bugreport.db;

import android.content.ContentValues;

import com.instabug.library.Feature;

import java.util.HashMap;
import java.util.Map;

import app.security.StringCipher;

public final class ContentValuesBuilder
{
    /**
     * Keyed by column name; a second put for the same column replaces the first.
     */
    public final HashMap<String, Object> values = new HashMap<>();
    /**
     * Fixed once in the constructor, so a later change of the feature state does not alter how
     * this builder stores values.
     */
    public final boolean encrypted;
    
    public ContentValuesBuilder() {
        com.instabug.library.k_2.j();
        // Values are stored encrypted only while this feature state is enabled
        this.encrypted = (Feature.State.ENABLED == com.instabug.library.k_2.a());
    }
    
    /**
     * Stores String.valueOf(n), so 42L becomes "42"; the text is encrypted only when b is false,
     * encryption is on and n is non-null, and a null n is kept as a null entry.
     */
    public final void putLong(final String s, final Long n, final boolean b) {
        if (!b && this.encrypted && n != null) {
            this.values.put(s, StringCipher.encrypt(2, String.valueOf(n)));
        }
        else {
            final HashMap<String, Object> values = this.values;
            String value;
            if (n == null) {
                value = null;
            }
            else {
                value = String.valueOf(n);
            }
            values.put(s, value);
        }
    }
    
    /**
     * Same rule as putLong, except that a null s2 is also handed to StringCipher.encrypt when b is
     * false and encryption is on.
     */
    public final void putString(final String s, final String s2, final boolean b) {
        if (!b && this.encrypted) {
            this.values.put(s, StringCipher.encrypt(2, s2));
        }
        else {
            final HashMap<String, Object> values = this.values;
            String value;
            if (s2 == null) {
                value = null;
            }
            else {
                value = s2;
            }
            values.put(s, value);
        }
    }
    
    public final ContentValues toContentValues() {
        final ContentValues contentValues = new ContentValues();
        for (final Map.Entry<String, Object> entry : this.values.entrySet()) {
            // Null entries are skipped rather than written as SQL NULL, so a column put as null is
            // left out of the resulting insert or update.
            if (entry.getValue() != null) {
                contentValues.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return contentValues;
    }
}
