/*
 * Adapts AppModule.audioRepository to Dagger's Factory interface. get resolves the database and
 * context providers on each call and passes them to the static helper, which invokes the module
 * method and rejects a null result. The factory keeps no instance, so it does not itself make the
 * repository a singleton.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.utils.speech.IAudioRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_AudioRepositoryFactory implements Factory<IAudioRepository> {
    private final AppModule module;

    private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

    private final Provider<Context> contextProvider;

    /**
     * Stores the providers unresolved; nothing is fetched until get runs.
     */
    public AppModule_AudioRepositoryFactory(AppModule module,
                                            Provider<AppRoomDatabase> appRoomDatabaseProvider,
                                            Provider<Context> contextProvider) {
        this.module = module;
        this.appRoomDatabaseProvider = appRoomDatabaseProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public IAudioRepository get() {
        return audioRepository(module, appRoomDatabaseProvider.get(), contextProvider.get());
    }

    public static AppModule_AudioRepositoryFactory create(AppModule module,
                                                          Provider<AppRoomDatabase> appRoomDatabaseProvider,
                                                          Provider<Context> contextProvider) {
        return new AppModule_AudioRepositoryFactory(module, appRoomDatabaseProvider, contextProvider);
    }

    /**
     * Static, so the module method can be called without a factory instance.
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static IAudioRepository audioRepository(AppModule instance,
                                                   AppRoomDatabase appRoomDatabase,
                                                   Context context) {
        return Preconditions.checkNotNullFromProvides(instance.audioRepository(appRoomDatabase, context));
    }
}
