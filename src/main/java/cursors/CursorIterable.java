/*
 * Iteration starts from wherever the cursor already is. A fresh cursor sits at -1, so a count of 3
 * gives positions 0, 1 and 2, and a count of 0 gives nothing. A second iterator does not rewind
 * the cursor.
 */
package cursors;

import android.database.Cursor;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The rows of a cursor as an Iterable: each step moves the same cursor to its next row and hands
 * the cursor itself out, so a row must be read before the next step.
 */
public final class CursorIterable implements Iterable<Cursor> {
    public final Cursor cursor;

    public CursorIterable(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public Iterator<Cursor> iterator() {
        return new Iterator<Cursor>() {
            @Override
            public boolean hasNext() {
                // A closed cursor ends the iteration instead of throwing.
                return !cursor.isClosed() && cursor.getPosition() < cursor.getCount() - 1;
            }

            @Override
            public Cursor next() {
                if (!cursor.moveToNext()) {
                    throw new NoSuchElementException();
                }
                return cursor;
            }
        };
    }
}
