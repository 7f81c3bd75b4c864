package app.di2;

import android.database.sqlite.SQLiteDatabase;

import com.galvenor.fluentu.db.dao.DaoMaster;

import javax.inject.Provider;

import inject.Checks;
import inject.ObjectSupplier;

/**
 * Supplies the DaoMaster through DatabaseModule's cached instance.
 */
public final class DaoMasterProviderFactory implements ObjectSupplier {
    public final DatabaseModule module;
    public final Provider<SQLiteDatabase> sqliteDatabaseProvider;

    public DaoMasterProviderFactory(DatabaseModule databaseModule, SQLiteDatabaseProviderFactory sqliteDatabaseFactory) {
        this.module = databaseModule;
        this.sqliteDatabaseProvider = sqliteDatabaseFactory;
    }

    @Override
    public final Object get() {
        DaoMaster daoMaster = this.module.provideDaoMaster(this.sqliteDatabaseProvider.get());
        // The module returns null when there is no database; this check rejects that case.
        Checks.checkNotNull(daoMaster);
        return daoMaster;
    }
}
