package app.sync;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.db.dao.DaoSession;

import injection.TokenInteractorProvider;
import storage.LocalCache;

import javax.inject.Provider;

/**
 * Builds a new AchievementContext on every get; only the DaoSession provider is passed through
 * unresolved, so that session is fetched later.
 */
public final class SessionPresenterFactory implements Factory {
    public final Provider<TokenInteractor> dependencyProvider;
    public final Provider<DaoSession> daoSessionProvider;
    public final Provider<RestClient> clientProvider;
    public final Provider<LocalCache> cacheProvider;

    public SessionPresenterFactory(Provider<RestClient> client, Provider<DaoSession> daoSession, TokenInteractorProvider interactorModule, Provider<LocalCache> cache) {
        this.clientProvider = client;
        this.daoSessionProvider = daoSession;
        this.dependencyProvider = interactorModule;
        this.cacheProvider = cache;
    }

    @Override
    public final Object get() {
        // The token interactor provider goes through DoubleCheck.lazy rather than get, so it is wrapped,
        // not resolved here.
        return new AchievementContext(clientProvider.get(), daoSessionProvider, DoubleCheck.lazy(dependencyProvider), cacheProvider.get());
    }
}
