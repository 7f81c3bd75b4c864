/*
 * Every next call returns the same cursor object moved one row, so the caller must read a row's
 * values before asking for the next one.
 */
package com.galvenor.fluentu.utils.rxbus;

import android.database.Cursor;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a cursor row by row, yielding the cursor itself moved to each row; the caller closes
 * the cursor.
 */
public class RxCursorIterable implements Iterable<Cursor> {
    private final Cursor cursor;

    private RxCursorIterable(Cursor cursor) {
        this.cursor = cursor;
    }

    public static RxCursorIterable from(Cursor cursor) {
        return new RxCursorIterable(cursor);
    }

    @Override
    public Iterator<Cursor> iterator() {
        return new Iterator<Cursor>() {
            @Override
            public boolean hasNext() {
                // A fresh cursor sits before the first row, so the first next moves to row 0.
                // Iteration stops on the last row, on an empty cursor, or once the cursor is
                // closed.
                return !cursor.isClosed() && cursor.getCount() > 0 && !cursor.isLast()
                        && !cursor.isAfterLast();
            }

            @Override
            public Cursor next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                cursor.moveToNext();
                return cursor;
            }
        };
    }
}
