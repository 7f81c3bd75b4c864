/*
 * Provider that asks ServiceModule.provideDaoGateway for a new UserStatus on every get, passing
 * the session provider through unresolved. A null result makes checkNotNull throw a
 * NullPointerException.
 */
package app.di2;

import com.galvenor.fluentu.db.dao.DaoSession;

import data.api.UserStatus;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInteractorFactory implements Provider {
    public final ServiceModule serviceModule;
    public final Provider<DaoSession> daoSessionProvider;

    public ProvideInteractorFactory(ServiceModule serviceModule, Provider<DaoSession> daoSessionProvider) {
        this.serviceModule = serviceModule;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public final Object get() {
        UserStatus daoGateway = serviceModule.provideDaoGateway(daoSessionProvider);
        Preconditions.checkNotNull(daoGateway);
        return daoGateway;
    }
}
