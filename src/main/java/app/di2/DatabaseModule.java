/*
 * Dagger module that builds the database chain: name, DatabaseHelper, SQLiteDatabase, DaoMaster,
 * DaoSession, then EntityTables. It caches each object in a field of this module instance, so
 * repeated requests return the same object. A null input to provideDaoMaster or provideDaoSession
 * passes through as a null result. resetDatabase closes the helper and clears every cache, so the
 * next request rebuilds the chain.
 */
package app.di2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.schema.EntityTables;
import app.util.AppPreferences;
import app.util.DatabaseHelper;
import com.galvenor.fluentu.db.dao.DaoMaster;
import com.galvenor.fluentu.db.dao.DaoSession;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import logging.Logger;
import com.galvenor.fluentu.R;

@dagger.Module
public final class DatabaseModule {

    public SQLiteDatabase database;
    public DaoMaster daoMaster;
    public DaoSession daoSession;
    public DatabaseHelper databaseHelper;

    @Provides
    public DaoMaster provideDaoMaster(SQLiteDatabase db) {
        // The master is created only once; after that the db argument is ignored, and a null db
        // with nothing cached returns null.
        if (daoMaster == null && db != null) {
            daoMaster = new DaoMaster(db);
        }
        return daoMaster;
    }

    @Provides
    public DaoSession provideDaoSession(DaoMaster daoMaster) {

        // A null master leaves the session null; a later call with a master creates and caches
        // one.
        if (daoSession == null) {
            if (daoMaster != null) daoSession =  daoMaster.newSession();
        }
        return daoSession;
    }

    @Provides
    public SQLiteDatabase provideSQLiteDatabase(DatabaseHelper helper) {

        if (database != null) {
            return database;
        } else if (helper != null) {
            // A helper whose database field is still null is opened through openDatabase; once it
            // holds one, getWritableDatabase is used.
            boolean hasUpdated = helper.database == null ? false : true;

            if (!hasUpdated) {
                database = helper.openDatabase();
            } else {
                database = helper.getWritableDatabase();
            }
            return database;
        } else {
            return null;
        }
    }

    @Provides
    public DatabaseHelper provideDatabaseHelper(Context context, @Named("databaseName") String databaseName) {
        Logger.debug("provideDatabaseInitializer %s", databaseName);
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(context, databaseName);
        }
        return databaseHelper;
    }

    @Named("databaseName") @Provides
    public String provideDatabaseName(Context context) {
        AppPreferences preferences = AppPreferences.getInstance();
        String lang = preferences.getUserPrimaryLang(preferences.getActiveUserId());
        String dbFormat = context.getResources().getString(R.string.db_name_format);
        // The active user's primary language is substituted into the db_name_format resource, so
        // the name depends on that user.
        return String.format(dbFormat, lang);
    }

    @Provides @Singleton
    public EntityTables provideStore(DaoSession session) {
        // session must be non-null, since getDatabase is called on it; as @Singleton the component
        // keeps the first instance even after resetDatabase.
        return new EntityTables(session.getDatabase());
    }

    @Named("ResetDataBase") @Provides
    public boolean resetDatabase() {

        if (databaseHelper != null) {
            databaseHelper.close();
        }

        // With all four caches cleared after the helper is closed, the next request builds a new
        // helper, database, master and session; the method always returns true.
        database = null;
        daoSession = null;
        databaseHelper = null;
        daoMaster = null;
        return true;
    }

}
