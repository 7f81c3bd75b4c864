/*
 * Placeholder open-helper types: getOpenHelper returns null, and every other method here,
 * including the nested database's close, throws a NullPointerException through throw null, so none
 * of them opens or closes a real database.
 */
package app.callbacks;

import java.io.IOException;

public final class StubSqliteOpenHelper implements sqlite.OpenHelper, OpenHelperProvider {
    @Override
    public final sqlite.OpenHelper getOpenHelper() {
        return null;
    }
    @Override
    public final sqlite.Database openDatabase() {
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        throw null;
    }



    public static final class StubSqliteDatabase implements sqlite.Database {

        @Override
        public final void close() throws IOException {
            throw null;
        }
    }

    public static final class StubOpenHelperFactory implements sqlite.OpenHelperFactory {

    }
}
