/*
 * Declares a single getter that returns a SupportSQLiteOpenHelper.
 */
package app.callbacks;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface OpenHelperProvider {
    SupportSQLiteOpenHelper getOpenHelper();
}
