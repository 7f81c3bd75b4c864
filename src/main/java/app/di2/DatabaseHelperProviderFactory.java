/*
 * Dagger provider that fetches a Context and the database name on each call and asks
 * DatabaseModule for the helper. Because the module caches its helper, every call after the first
 * returns that same helper until resetDatabase clears it.
 */
package app.di2;

import android.content.Context;

import app.util.DatabaseHelper;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseHelperProviderFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final DatabaseModule module;
    public final Provider<String> databaseNameProvider;

    public DatabaseHelperProviderFactory(DatabaseModule databaseModule, Provider contextProvider, Provider<String> databaseNameFactory) {
        this.module = databaseModule;
        this.contextProvider = contextProvider;
        this.databaseNameProvider = databaseNameFactory;
    }

    @Override
    public final Object get() {
        DatabaseHelper databaseHelper = this.module.provideDatabaseHelper(this.contextProvider.get(), this.databaseNameProvider.get());
        Preconditions.checkNotNull(databaseHelper);
        return databaseHelper;
    }
}
