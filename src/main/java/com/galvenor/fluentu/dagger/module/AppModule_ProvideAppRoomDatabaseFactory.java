/*
 * Exposes AppModule.provideAppRoomDatabase as a Dagger Factory. get fetches a context and calls
 * the static helper, which forwards to the module and null-checks the database it returns.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.db.room.AppRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppRoomDatabaseFactory implements Factory<AppRoomDatabase> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideAppRoomDatabaseFactory(AppModule module,
                                                   Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Each call runs the module method and so builds a new Room database. The Singleton declared
     * on the module method is not applied inside this factory.
     */
    @Override
    public AppRoomDatabase get() {
        return provideAppRoomDatabase(module, contextProvider.get());
    }

    public static AppModule_ProvideAppRoomDatabaseFactory create(AppModule module,
                                                                 Provider<Context> contextProvider) {
        return new AppModule_ProvideAppRoomDatabaseFactory(module, contextProvider);
    }

    public static AppRoomDatabase provideAppRoomDatabase(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppRoomDatabase(context));
    }
}
