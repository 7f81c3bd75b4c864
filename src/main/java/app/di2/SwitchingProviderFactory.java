/*
 * Dagger provider that serves two bindings from one class. providerId 0 builds a TtsEngine through
 * AppModule from a Context, and any other id builds an FUser through ObveNiaModule from a
 * DaoSession. The module and dependency provider are untyped and cast in get, so they must suit
 * the id's branch or a ClassCastException follows.
 */
package app.di2;

import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;

import javax.inject.Provider;

import audio.TtsEngine;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SwitchingProviderFactory implements Provider {
    public final Provider dependencyProvider;
    public final Object module;
    public final int providerId;

    public SwitchingProviderFactory(Object instance, Provider provider, int id) {
        this.providerId = id;
        this.module = instance;
        this.dependencyProvider = provider;
    }


    @Override
    public final Object get() {
        TtsEngine repository;
        // providerId selects which module method builds the instance
        switch(this.providerId) {
            case 0:
                repository = ((AppModule)module).provideTtsEngine((Context) ((Provider)dependencyProvider).get());
                Preconditions.checkNotNull(repository);
                return repository;
            default:
                // Every nonzero id reaches this branch, and a null user throws
                // NullPointerException in checkNotNull.
                FUser user = ((ObveNiaModule)module).provideUser((DaoSession) ((Provider)dependencyProvider).get());
                Preconditions.checkNotNull(user);
                return user;
        }


    }
}
