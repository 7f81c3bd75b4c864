/*
 * Dagger provider that builds a VocabCacheRepository via ServiceModule.provideContentRepository:
 * the ApiClient and RxBus are resolved on each get(), the DaoSession provider is passed through
 * unresolved, and the AccessTokenLoader provider goes in behind DoubleCheck.lazy.
 */
package app.di2;

import com.galvenor.fluentu.db.dao.DaoSession;

import javax.inject.Provider;

import app.api.ApiClient;
import app.sync.AccessTokenLoader;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import data.api.VocabCacheRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class ReviewServiceProvider implements Provider {
    public final ServiceModule component;
    public final Provider<DaoSession> daoSession;
    public final Provider<ApiClient> serviceProvider;
    public final Provider<RxBus> contextProvider;
    public final Provider<AccessTokenLoader> interactorProvider;

    public ReviewServiceProvider(
        ServiceModule component,
        Provider<DaoSession> daoSession,
        Provider<ApiClient> serviceProvider,
        Provider<RxBus> contextProvider,
        Provider<AccessTokenLoader> interactorProvider) {
        this.component = component;
        this.daoSession = daoSession;
        this.serviceProvider = serviceProvider;
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public final Object get() {
        // The Lazy calls interactorProvider at most once, the first time the repository reads it,
        // and only for the repository built by this call.
        VocabCacheRepository provided = component.provideContentRepository(
            daoSession,
            serviceProvider.get(),
            contextProvider.get(),
            DoubleCheck.lazy(interactorProvider));
        // A null result throws NullPointerException.
        Preconditions.checkNotNull(provided);
        return provided;
    }
}
