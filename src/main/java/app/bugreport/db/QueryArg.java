/*
 * Holds one argument for a where clause or raw query and turns a list of them into the String[]
 * SQLite expects, encrypting values through the same StringCipher.encrypt(2, ...) call that
 * ContentValuesBuilder uses.
 */
package app.bugreport.db;

import com.instabug.library.Feature;

import java.util.List;

import app.security.StringCipher;

// Query argument that is encrypted unless marked plain or encryption is disabled
public final class QueryArg
{
    public final String value;
    public final boolean plain;
    public final boolean encryptionEnabled;
    
    public QueryArg(final String value, final boolean plain) {
        this.value = value;
        this.plain = plain;
        com.instabug.library.k_2.j();
        // Captured per argument at construction, so each entry follows the feature state at the
        // time it was created.
        this.encryptionEnabled = (Feature.State.ENABLED == com.instabug.library.k_2.a());
    }
    
    public static String[] toStringArray(final List<QueryArg> list) {
        if (list != null) {
            final String[] array = new String[list.size()];
            for (int i = 0; i < list.size(); ++i) {
                // A null element leaves a null slot; positions are kept so each value still lines
                // up with its ? placeholder.
                if (list.get(i) != null) {
                    final String value = list.get(i).value;
                    // With encryption on, ["5" marked plain, "x" not plain] gives "5" unchanged
                    // and the encrypted form of "x".
                    if (list.get(i).plain || !list.get(i).encryptionEnabled) {
                        array[i] = value;
                    }
                    else {
                        array[i] = StringCipher.encrypt(2, value);
                    }
                }
            }
            return array;
        }
        // A null list gives an empty array, not null.
        return new String[0];
    }
}
