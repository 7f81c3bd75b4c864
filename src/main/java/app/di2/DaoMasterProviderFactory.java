/*
 * Dagger provider that gets a SQLiteDatabase from its provider on each call and passes it to
 * DatabaseModule.provideDaoMaster.
 */
package app.di2;

import android.database.sqlite.SQLiteDatabase;

import com.galvenor.fluentu.db.dao.DaoMaster;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoMasterProviderFactory implements Provider {
    public final DatabaseModule module;
    public final Provider<SQLiteDatabase> sqliteDatabaseProvider;

    public DaoMasterProviderFactory(DatabaseModule databaseModule, Provider<SQLiteDatabase> sqliteDatabaseFactory) {
        this.module = databaseModule;
        this.sqliteDatabaseProvider = sqliteDatabaseFactory;
    }

    @Override
    public final Object get() {
        DaoMaster daoMaster = this.module.provideDaoMaster(this.sqliteDatabaseProvider.get());
        // provideDaoMaster returns null when nothing is cached and the database is null;
        // checkNotNull then throws NullPointerException instead of returning null.
        Preconditions.checkNotNull(daoMaster);
        return daoMaster;
    }
}
