/*
 * Dagger provider that builds a SchoolProgressSource via ServiceModule.provideSessionHelper: the
 * RxBus and ApiClient are resolved on every get(), the DaoSession provider is passed unresolved,
 * and the AccessTokenLoader provider is wrapped in DoubleCheck.lazy.
 */
package app.di2;

import com.galvenor.fluentu.db.dao.DaoSession;

import javax.inject.Provider;

import app.api.ApiClient;
import app.sync.AccessTokenLoader;
import app.sync.SchoolProgressSource;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class SessionServiceProvider implements Provider {
    public final ServiceModule component;
    public final Provider<RxBus> serviceProvider;
    public final Provider<ApiClient> configProvider;
    public final Provider<DaoSession> daoSession;
    public final Provider<AccessTokenLoader> interactorProvider;

    public SessionServiceProvider(
     ServiceModule component,
     Provider<RxBus> serviceProvider,
     Provider<ApiClient> configProvider,
     Provider<DaoSession> daoSession,
     Provider<AccessTokenLoader> interactorProvider) {
        this.component = component;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
        this.daoSession = daoSession;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public final Object get() {
        // Each call creates a new Lazy, so the loader is created at most once per returned source
        // and only when that source first reads it.
        SchoolProgressSource provided = component.provideSessionHelper(
            serviceProvider.get(),
            configProvider.get(),
            daoSession,
            DoubleCheck.lazy(interactorProvider));
        // Null results throw NullPointerException.
        Preconditions.checkNotNull(provided);
        return provided;
    }
}
