/*
 * Dagger provider that builds a FlashcardRepository through ServiceModule.provideVideoRepository
 * on each get. It fetches the RxBus, ApiClient and EntityTables immediately, passes the DaoSession
 * provider unresolved and wraps the AccessTokenLoader provider in a new Lazy. That loader is
 * therefore obtained at most once per repository, on first use.
 */
package app.di2;

import app.api.ApiClient;
import app.db.schema.EntityTables;
import app.sync.AccessTokenLoader;
import com.galvenor.fluentu.db.dao.DaoSession;
import data.api.FlashcardRepository;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class InteractorProviderFactory implements Provider {
    public final Provider<DaoSession> daoSessionProvider;
    public final Provider<EntityTables> storeProvider;
    public final Provider<RxBus> databaseHelperProvider;
    public final ServiceModule module;
    public final  Provider<ApiClient> userProvider;
    public final  Provider<AccessTokenLoader> settingsProvider;

    public InteractorProviderFactory(ServiceModule module, Provider<RxBus> databaseHelperProvider,
                                           Provider<ApiClient> userProvider,
                                           Provider<DaoSession> daoSessionProvider,
                                           Provider<AccessTokenLoader> settingsProvider,
                                           Provider<EntityTables> storeProvider) {
        this.module = module;
        this.databaseHelperProvider = databaseHelperProvider;
        this.userProvider = userProvider;
        this.daoSessionProvider = daoSessionProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        // Argument order matches the constructor after the module: RxBus, ApiClient, session
        // provider, Lazy loader, EntityTables. checkNotNull turns a null repository into
        // NullPointerException.
        FlashcardRepository repository = this.module.provideVideoRepository(
                this.databaseHelperProvider.get(), this.userProvider.get(), this.daoSessionProvider, DoubleCheck.lazy(this.settingsProvider), this.storeProvider.get());
        Preconditions.checkNotNull(repository);
        return repository;
    }
}
