/*
 * Dagger provider that builds a ContentRemoteSource through ServiceModule.provideDownloadService
 * on each get. Its user, settings and RxBus providers are raw, so their results are cast inside
 * get, and a provider of the wrong type fails there with ClassCastException.
 */
package app.di2;

import app.api.ApiClient;
import app.sync.AccessTokenLoader;
import app.sync.ContentRemoteSource;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SessionServiceProviderFactory implements Provider {
    public final Provider<DaoSession> daoSessionProvider;
    public final Provider<RxBus> databaseHelperProvider;
    public final ServiceModule module;
    public final  Provider<ApiClient> userProvider;
    public final  Provider<AccessTokenLoader> settingsProvider;

    public SessionServiceProviderFactory(ServiceModule module,
                                           Provider userApiProvider,
                                           DaoSessionProviderFactory daoSessionProvider,
                                           Provider settingsProvider,
                                           Provider databaseHelperProvider) {
        this.module = module;
        this.userProvider = userApiProvider;
        this.daoSessionProvider = daoSessionProvider;
        this.settingsProvider = settingsProvider;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    @Override
    public final Object get() {
        // The ApiClient and RxBus are fetched now and the session provider is passed unresolved.
        // The AccessTokenLoader provider gets a new Lazy, so its get runs at most once, and a null
        // result throws NullPointerException.
        ContentRemoteSource repository = this.module.provideDownloadService((ApiClient) this.userProvider.get(), this.daoSessionProvider, DoubleCheck.lazy(this.settingsProvider), (RxBus) this.databaseHelperProvider.get());
        Preconditions.checkNotNull(repository);
        return repository;
    }
}
