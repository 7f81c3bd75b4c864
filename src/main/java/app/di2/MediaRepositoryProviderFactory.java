/*
 * Dagger provider that builds a ProgressManager through ServiceModule.provideTranslationService on
 * each get. The RxBus and ApiClient are fetched now and the DaoSession provider goes through
 * unresolved. The UserModel and AccessTokenLoader providers are each wrapped in a new Lazy, so
 * each is obtained at most once, when the manager first uses it.
 */
package app.di2;

import app.api.ApiClient;
import app.sync.AccessTokenLoader;
import app.sync.ProgressManager;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.stats.UserModel;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class MediaRepositoryProviderFactory implements Provider {
    public final Provider<DaoSession> daoSessionProvider;
    public final Provider<RxBus> databaseHelperProvider;
    public final ServiceModule module;
    public final Provider<UserModel> mediaProvider;
    public final  Provider<ApiClient> userProvider;
    public final  Provider<AccessTokenLoader> settingsProvider;

    public MediaRepositoryProviderFactory(ServiceModule module,
                                          Provider<RxBus> databaseHelperProvider,
                                          Provider<ApiClient> userProvider,
                                          Provider<DaoSession> daoSessionProvider,
                                          Provider<UserModel> mediaProvider,
                                          Provider<AccessTokenLoader> settingsProvider) {
        this.module = module;
        this.databaseHelperProvider = databaseHelperProvider;
        this.userProvider = userProvider;
        this.daoSessionProvider = daoSessionProvider;
        this.mediaProvider = mediaProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // The order matches the constructor after the module: RxBus, ApiClient, session provider,
        // Lazy UserModel, Lazy loader. A null result throws NullPointerException in checkNotNull.
        ProgressManager repository = this.module.provideTranslationService(this.databaseHelperProvider.get(), this.userProvider.get(), this.daoSessionProvider, DoubleCheck.lazy(this.mediaProvider), DoubleCheck.lazy(this.settingsProvider));
        Preconditions.checkNotNull(repository);
        return repository;
    }
}
