/*
 * Dagger provider that fetches a DaoSession and asks DatabaseModule for the EntityTables built on
 * that session's database.
 */
package app.di2;

import app.db.schema.EntityTables;
import com.galvenor.fluentu.db.dao.DaoSession;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreProviderFactory implements Provider {
    public final Provider<DaoSession> daoSessionProvider;
    public final DatabaseModule module;

    public StoreProviderFactory(DatabaseModule databaseModule, Provider<DaoSession> provider) {
        this.module = databaseModule;
        this.daoSessionProvider = provider;
    }

    @Override
    public final Object get() {
        EntityTables store = this.module.provideStore(this.daoSessionProvider.get());
        // A null from provideStore throws NullPointerException here rather than being returned.
        Preconditions.checkNotNull(store);
        return store;
    }
}
