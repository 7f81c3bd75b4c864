/*
 * Builds the app's database stack as a chain of providers: a database name taken from the active
 * user's primary language, a DatabaseInitializer for that name, an SQLiteDatabase it opens, a
 * greenDAO DaoMaster on that database, a DaoSession from the master, and finally an
 * FTSearchManager over the session's database. Each link after the name is cached in an instance
 * field, so every DBModule instance holds one open stack that later requests reuse. Requesting the
 * @Named("ResetDataBase") boolean closes the initializer and clears all four caches, so the next
 * requests rebuild the stack, including reading the language-based name again.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.FTSearchManager;
import com.galvenor.fluentu.db.dao.DaoMaster;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.DatabaseInitializer;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

@Module
public class DBModule {
    /**
     * These four caches live as long as this module instance and are cleared only by
     * provideRestDatabaseForPrimaryLanguage.
     */
    private DaoMaster daomaster;
    private DatabaseInitializer databaseInitializer;
    private SQLiteDatabase sqLiteDatabase;
    private DaoSession daoSession;

    @Provides
    public DaoSession provideDaoSession(DaoMaster daoMaster) {
        // Once a session is cached, the daoMaster argument is ignored. With no cache and a null
        // master, null is returned, which the generated factory rejects with a
        // NullPointerException.
        if (daoSession == null) {
            if (daoMaster != null) {
                daoSession = daoMaster.newSession();
                return daoSession;
            }
            return null;
        }

        return daoSession;
    }

    @Provides
    public DaoMaster provideDaoMaster(SQLiteDatabase db) {

        // With a null db and no cached master, the null field is returned. With a cached master,
        // any new db argument is ignored.
        if (daomaster == null && db != null) {
            // return new greenDAO master to set up session
            daomaster = new DaoMaster(db);
        }
        return daomaster;
    }

    @Provides
    public SQLiteDatabase provideDatabase(DatabaseInitializer databaseInitializer) {

        if (sqLiteDatabase != null) {
            return sqLiteDatabase;
        }

        if (databaseInitializer == null) {
            return null;
        }

        // If the initializer has not opened the database, openDatabase is called. Otherwise
        // getWritableDatabase returns its handle, so a second open is avoided.
        if (!databaseInitializer.isOpenDatabase())
            sqLiteDatabase = databaseInitializer.openDatabase();
        else sqLiteDatabase = databaseInitializer.getWritableDatabase();

        return sqLiteDatabase;

    }

    @Provides
    public DatabaseInitializer provideDatabaseInitializer(Context context, @Named("databaseName") String dataBaseName, SharedHelper sharedHelper) {
        // Once an initializer is cached, the name passed here is only logged. A new language takes
        // effect only after the ResetDataBase binding has cleared the cache.
        Timber.d("provideDatabaseInitializer %s", dataBaseName);

        if (databaseInitializer == null) {
            databaseInitializer = new DatabaseInitializer(context, dataBaseName, sharedHelper);
            return databaseInitializer;
        }

        return databaseInitializer;
    }

    @Singleton
    @Provides
    public FTSearchManager provideFTSearchManager(DaoSession daoSession, SharedHelper sharedHelper) {
        return new FTSearchManager(daoSession.getDatabase(), sharedHelper);
    }

    @Provides
    @Named("databaseName")
    public String provideDatabaseName(Context context, SharedHelper sharedHelper) {
        // The active user's primary language is substituted into the db_name_format resource, so
        // each language gets its own database file name.
        String lang = sharedHelper.getUserPrimaryLang(sharedHelper.getUserActiveId());
        return String.format(context.getResources().getString(R.string.db_name_format), lang);
    }

    @Provides
    @Named("ResetDataBase")
    public boolean provideRestDatabaseForPrimaryLanguage() {

        if (databaseInitializer != null) {
            // The initializer is closed before its reference is dropped, so the open handle is
            // released rather than left dangling.
            databaseInitializer.close(); // close open DB
        }
        databaseInitializer = null; // reset database initializer
        daoSession = null; // reset DaoSession
        daomaster = null; // reset DaoMaster
        sqLiteDatabase = null; // reset database

        return true;
    }
}
