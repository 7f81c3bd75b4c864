/*
 * Reusable statement holder that records typed bind values by parameter index and later replays
 * them onto another binder. Instances move in and out of a shared pool keyed by capacity: obtain
 * takes the smallest pooled instance large enough or makes a new one, callers bind values, bindTo
 * copies them out, and release puts the instance back.
 */
package app.callbacks;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class PooledStatement implements sqlite.Program, sqlite.Binder {
    /**
     * Shared pool keyed by capacity, with every access synchronized on this map; it keeps at most
     * one instance per capacity because put replaces an existing entry with the same key.
     */
    public static final TreeMap<Integer, PooledStatement> pool = new TreeMap<>();
    public final int capacity;

    public volatile String sql;
    public int argCount;

    public final int[] bindTypes;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;

    public PooledStatement(int capacity) {
        this.capacity = capacity;

        // Arrays get one extra slot because bind indices start at 1, as the loop in bindTo shows;
        // index 0 is never read.
        int i = capacity + 1;
        this.bindTypes = new int[i];
        this.longs     = new long[i];
        this.doubles   = new double[i];
        this.strings   = new String[i];
        this.blobs     = new byte[i][];
    }

    public static PooledStatement obtain(int i, String str) {

        TreeMap<Integer, PooledStatement> tree = pool;
        synchronized (tree) {
            // ceilingEntry returns the smallest capacity not below the request: with pooled
            // capacities 3 and 8, a request for 5 takes the 8 and sets argCount to 5. The entry is
            // removed so no two callers hold the same instance.
            Map.Entry<Integer, PooledStatement> entry = tree.ceilingEntry(i);
            if (entry != null) {
                tree.remove(entry.getKey());
                PooledStatement pooledStatement = entry.getValue();

                pooledStatement.sql = str;
                pooledStatement.argCount = i;
                return pooledStatement;
            }
        }

        // Nothing in the pool is large enough, or the pool is empty, so a new instance is sized
        // exactly to the request.
        PooledStatement pooledStatement2 = new PooledStatement(i);

        pooledStatement2.sql = str;
        pooledStatement2.argCount = i;
        return pooledStatement2;
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        bindTypes[index] = 5;
        blobs[index] = value;
    }

    @Override
    public final String getSql() {
        return sql;
    }

    @Override
    public final void bindNull(int index) {
        bindTypes[index] = 1;
    }

    @Override
    public final void close() {
    }

    // Type codes: 1 null, 2 long, 3 double, 4 string, 5 blob.
    @Override
    public final void bindTo(sqlite.Binder binder) {
        // Only indices 1 to argCount are replayed, so larger slots are ignored; a slot whose type
        // is still 0 on a fresh instance binds nothing.
        for (int i = 1; i <= argCount; i++) {
            int type = bindTypes[i];

            if (type == 1) {
                binder.bindNull(i);
            } else if (type == 2) {
                binder.bindLong(i, longs[i]);
            } else if (type == 3) {
                binder.bindDouble(doubles[i], i);
            } else if (type == 4) {
                binder.bindString(i, strings[i]);
            } else if (type == 5) {
                binder.bindBlob(i, blobs[i]);
            }
        }
    }

    // Returns this statement to the pool; once the pool exceeds 15 entries it is trimmed to 10.
    public final void release() {
        TreeMap tree = pool;
        synchronized (tree) {
            tree.put(capacity, this);

            // With 16 entries, 6 are removed starting from the largest capacity, which leaves the
            // 10 smallest.
            if (tree.size() > 15) {
                int size = tree.size() - 10;
                Iterator<Integer> iterator = tree.descendingKeySet().iterator();

                while (size > 0) {
                    iterator.next();
                    iterator.remove();
                    size--;
                }
            }
        }
    }

    @Override
    public final void bindString(int i, String str) {
        bindTypes[i] = 4;
        strings[i] = str;
    }

    @Override
    public final void bindLong(int i, long j) {
        bindTypes[i] = 2;
        longs[i] = j;
    }

    @Override
    public final void bindDouble(double d, int i) {
        bindTypes[i] = 3;
        doubles[i] = d;
    }
}
