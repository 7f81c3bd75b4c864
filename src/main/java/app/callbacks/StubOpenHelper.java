/*
 * Implements both open-helper contracts around one verification flag; S() and close are
 * synchronized on the instance, so two threads cannot test and set mVerified in S() at the same
 * time.
 */
package app.callbacks;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.io.File;
import java.io.IOException;

public final class StubOpenHelper implements SupportSQLiteOpenHelper, OpenHelperProvider {

    public androidx.room.a_2 mDatabaseConfiguration;

    public boolean mVerified;

    @Override
    public final synchronized SupportSQLiteDatabase S() {
        // openDatabase(true) is called while mVerified is false, and the flag is set only after
        // that call returns, so a failed open runs again on the next call.
        if (!mVerified) {
            openDatabase(true);
            mVerified = true;
        }
        throw null;
    }

    public final void copyDatabaseFile(File destinationFile, boolean overwrite) throws IOException {
        // Neither argument is read; every call throws IllegalStateException.
        throw new IllegalStateException("copyFromAssetPath, copyFromFile and"
                + " copyFromInputStream are all null!");
    }

    @Override
    public final synchronized void close() {
        throw null;
    }

    public final void openDatabase(boolean verify) {
        getDatabaseName();
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    @Override
    public final SupportSQLiteOpenHelper getOpenHelper() {
        return null;
    }

}
