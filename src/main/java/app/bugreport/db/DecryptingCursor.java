/*
 * Wraps another Cursor and forwards each call to it, changing only the typed value getters.
 * getString reads the column as text and returns StringCipher.decrypt(2, ...) of it; the numeric
 * getters do the same and then parse the decrypted text, answering zero when there is nothing to
 * parse. Position, column metadata, observers, extras and closing all stay with the wrapped
 * cursor, which holds the only state.
 */
package app.bugreport.db;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import app.security.StringCipher;

// Delegating cursor that decrypts values read as strings or numbers
public final class DecryptingCursor implements Cursor
{
    /**
     * The cursor that owns the rows and the position; every value read through this wrapper comes
     * from wherever it currently points.
     */
    public final Cursor cursor;
    
    /**
     * Takes over the given cursor without copying it, so closing this wrapper closes that cursor
     * too.
     */
    public DecryptingCursor(final Cursor cursor) {
        this.cursor = cursor;
    }
    
    @Override
    public final void close() {
        this.cursor.close();
    }
    
    @Override
    public final void copyStringToBuffer(final int n, final CharArrayBuffer charArrayBuffer) {
        // Copies the stored text without decrypting it, unlike getString.
        this.cursor.copyStringToBuffer(n, charArrayBuffer);
    }
    
    @Override
    public final void deactivate() {
        this.cursor.deactivate();
    }
    
    @Override
    public final byte[] getBlob(final int n) {
        // Blobs are returned as stored, with no decryption.
        return this.cursor.getBlob(n);
    }
    
    @Override
    public final int getColumnCount() {
        return this.cursor.getColumnCount();
    }
    
    @Override
    public final int getColumnIndex(final String s) {
        return this.cursor.getColumnIndex(s);
    }
    
    @Override
    public final int getColumnIndexOrThrow(final String s) throws IllegalArgumentException {
        return this.cursor.getColumnIndexOrThrow(s);
    }
    
    @Override
    public final String getColumnName(final int n) {
        return this.cursor.getColumnName(n);
    }
    
    @Override
    public final String[] getColumnNames() {
        return this.cursor.getColumnNames();
    }
    
    @Override
    public final int getCount() {
        return this.cursor.getCount();
    }
    
    @Override
    public final double getDouble(final int n) {
        // Reads the column as text rather than as a double because the decrypt step works on
        // strings; decrypted text "3.5" gives 3.5.
        final String decrypt = StringCipher.decrypt(2, this.cursor.getString(n));
        double double1 = 0.0;
        // A null from decrypt yields 0.0 without attempting to parse.
        if (decrypt == null) {
            return 0.0;
        }
        try {
            double1 = Double.parseDouble(decrypt);
            return double1;
        }
        catch (NumberFormatException ex) {
            // Text that is not a number, such as "abc", also yields 0.0, so callers never see a
            // parse failure.
            return 0.0;
        }
    }
    
    @Override
    public final Bundle getExtras() {
        return this.cursor.getExtras();
    }
    
    @Override
    public final float getFloat(final int n) {
        // Same path as getDouble, parsed with Float.parseFloat; null or unparsable text gives
        // 0.0f.
        final String decrypt = StringCipher.decrypt(2, this.cursor.getString(n));
        if (decrypt == null) {
            return 0.0f;
        }
        try {
            return Float.parseFloat(decrypt);
        }
        catch (NumberFormatException ex) {
            return 0.0f;
        }
    }
    
    @Override
    public final int getInt(final int n) {
        // Integer.parseInt accepts only whole numbers in int range, so decrypted "3.5" or
        // "12345678901" both fall to the catch and return 0.
        final String decrypt = StringCipher.decrypt(2, this.cursor.getString(n));
        if (decrypt == null) {
            return 0;
        }
        try {
            return Integer.parseInt(decrypt);
        }
        catch (NumberFormatException ex) {
            return 0;
        }
    }
    
    @Override
    public final long getLong(final int n) {
        // Same as getInt but parsed as a long, so "12345678901" is returned intact while "3.5"
        // still gives 0.
        final String decrypt = StringCipher.decrypt(2, this.cursor.getString(n));
        long long1 = 0L;
        if (decrypt == null) {
            return 0L;
        }
        try {
            long1 = Long.parseLong(decrypt);
            return long1;
        }
        catch (NumberFormatException ex) {
            return 0L;
        }
    }
    
    @Override
    public final Uri getNotificationUri() {
        return this.cursor.getNotificationUri();
    }
    
    @Override
    public final int getPosition() {
        return this.cursor.getPosition();
    }
    
    @Override
    public final short getShort(final int n) {
        // Short.parseShort rejects values outside -32768 to 32767, so decrypted "40000" returns 0
        // rather than wrapping.
        final String decrypt = StringCipher.decrypt(2, this.cursor.getString(n));
        if (decrypt == null) {
            return 0;
        }
        try {
            return Short.parseShort(decrypt);
        }
        catch (NumberFormatException ex) {
            return 0;
        }
    }
    
    @Override
    public final String getString(final int n) {
        // Returns the decrypted text; what comes back for a stored null depends on
        // StringCipher.decrypt.
        return StringCipher.decrypt(2, this.cursor.getString(n));
    }
    
    @Override
    public final int getType(final int n) {
        // Reports the type held in the underlying row, not the type the decrypted text would parse
        // to.
        return this.cursor.getType(n);
    }
    
    @Override
    public final boolean getWantsAllOnMoveCalls() {
        return this.cursor.getWantsAllOnMoveCalls();
    }
    
    @Override
    public final boolean isAfterLast() {
        return this.cursor.isAfterLast();
    }
    
    @Override
    public final boolean isBeforeFirst() {
        return this.cursor.isBeforeFirst();
    }
    
    @Override
    public final boolean isClosed() {
        return this.cursor.isClosed();
    }
    
    @Override
    public final boolean isFirst() {
        return this.cursor.isFirst();
    }
    
    @Override
    public final boolean isLast() {
        return this.cursor.isLast();
    }
    
    @Override
    public final boolean isNull(final int n) {
        // Checks the stored value directly, without decrypting it.
        return this.cursor.isNull(n);
    }
    
    @Override
    public final boolean move(final int n) {
        // This wrapper keeps no position of its own; moving the wrapped cursor is enough for every
        // getter to read the new row.
        return this.cursor.move(n);
    }
    
    @Override
    public final boolean moveToFirst() {
        return this.cursor.moveToFirst();
    }
    
    @Override
    public final boolean moveToLast() {
        return this.cursor.moveToLast();
    }
    
    @Override
    public final boolean moveToNext() {
        return this.cursor.moveToNext();
    }
    
    @Override
    public final boolean moveToPosition(final int n) {
        return this.cursor.moveToPosition(n);
    }
    
    @Override
    public final boolean moveToPrevious() {
        return this.cursor.moveToPrevious();
    }
    
    @Override
    public final void registerContentObserver(final ContentObserver contentObserver) {
        this.cursor.registerContentObserver(contentObserver);
    }
    
    @Override
    public final void registerDataSetObserver(final DataSetObserver dataSetObserver) {
        this.cursor.registerDataSetObserver(dataSetObserver);
    }
    
    @Override
    public final boolean requery() {
        return this.cursor.requery();
    }
    
    @Override
    public final Bundle respond(final Bundle bundle) {
        return this.cursor.respond(bundle);
    }
    
    @Override
    public final void setExtras(final Bundle bundle) {
        this.cursor.setExtras(bundle);
    }
    
    @Override
    public final void setNotificationUri(final ContentResolver contentResolver, final Uri uri) {
        this.cursor.setNotificationUri(contentResolver, uri);
    }
    
    @Override
    public final void unregisterContentObserver(final ContentObserver contentObserver) {
        this.cursor.unregisterContentObserver(contentObserver);
    }
    
    @Override
    public final void unregisterDataSetObserver(final DataSetObserver dataSetObserver) {
        this.cursor.unregisterDataSetObserver(dataSetObserver);
    }
}
