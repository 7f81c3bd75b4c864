/*
 * Records query arguments in a list by 1-based position instead of sending them anywhere. Every
 * typed setter stores through bind, and close does nothing.
 */
package app.callbacks;

import androidx.sqlite.db.SupportSQLiteQuery;
import java.util.ArrayList;

public final class ValueRowBinder implements SupportSQLiteQuery {

    public ArrayList values = new ArrayList();

    @Override
    public final void R(int i, byte[] bArr) {
        bind(i, bArr);
    }

    /** Stores a value at the 1-based index, growing the list with nulls as needed. */
    public final void bind(int i, Object obj) {
        // Binding index 3 on an empty list adds three nulls and then sets slot 2; an index of 0 or
        // less makes set throw IndexOutOfBoundsException.
        int i2 = i - 1;
        if (i2 >= values.size()) {
            for (int size = values.size(); size <= i2; size++) {
                values.add(null);
            }
        }
        values.set(i2, obj);
    }

    @Override
    public final void b0(int i) {
        bind(i, null);
    }

    @Override
    public final void l(int i, String str) {
        bind(i, str);
    }

    @Override
    public final void m(int i, long j) {
        bind(i, j);
    }

    @Override
    public final void v(double v, int i) {
        bind(i, v);
    }

    @Override
    public final void close() {
    }

}
