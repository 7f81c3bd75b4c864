/*
 * Dagger provider that builds a DefinitionDataSource through ServiceModule.provideTtsCache on each
 * get. The ApiClient, the RxBus from databaseHelperProvider and the AudioStore are fetched at that
 * moment. The DaoSession provider is handed over unresolved, so the data source fetches sessions
 * itself. The AccessTokenLoader provider is wrapped in a new Lazy, so its get runs at most once
 * for that data source.
 */
package app.di2;

import app.api.ApiClient;
import app.sync.AccessTokenLoader;
import audio.AudioStore;
import com.galvenor.fluentu.db.dao.DaoSession;
import definitions.DefinitionDataSource;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DbSessionProviderFactory implements Provider {
    public final Provider<DaoSession> daoSessionProvider;
    public final Provider<RxBus> databaseHelperProvider;
    public final ServiceModule module;
    public final  Provider<ApiClient> userProvider;
    public final  Provider<AccessTokenLoader> settingsProvider;

    public final  Provider<AudioStore> syncProvider;

    public DbSessionProviderFactory(ServiceModule module,
                                   Provider<DaoSession> daoSessionProvider,
                                   Provider<ApiClient> userProvider,
                                   Provider<RxBus> databaseHelperProvider,
                                   Provider<AccessTokenLoader> settingsProvider,
                                   Provider<AudioStore> syncProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
        this.userProvider = userProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.settingsProvider = settingsProvider;
        this.syncProvider = syncProvider;
    }

    @Override
    public final Object get() {
        // The arguments follow the constructor's order after the module: session provider,
        // ApiClient, RxBus, Lazy AccessTokenLoader, AudioStore. A null result throws
        // NullPointerException in checkNotNull.
        DefinitionDataSource dataSource = this.module.provideTtsCache((Provider<DaoSession>) this.daoSessionProvider, (ApiClient) this.userProvider.get(),
                this.databaseHelperProvider.get(),  DoubleCheck.lazy(this.settingsProvider), this.syncProvider.get());
        Preconditions.checkNotNull(dataSource);
        return dataSource;
    }
}
