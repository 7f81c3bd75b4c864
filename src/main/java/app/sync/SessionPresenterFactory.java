package app.sync;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import app.api.ApiClient;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.db.dao.DaoSession;

import javax.inject.Provider;

/**
 * Builds a new DailyGoalRepository (the game-points and achievements repository) on every get; only the DaoSession provider is passed through
 * unresolved, so that session is fetched later.
 */
public final class SessionPresenterFactory implements Factory {
    public final Provider<AccessTokenLoader> dependencyProvider;
    public final Provider<DaoSession> daoSessionProvider;
    public final Provider<ApiClient> clientProvider;
    public final Provider<RxBus> cacheProvider;

    public SessionPresenterFactory(Provider<ApiClient> client, Provider<DaoSession> daoSession, Provider<AccessTokenLoader> interactorModule, Provider<RxBus> cache) {
        this.clientProvider = client;
        this.daoSessionProvider = daoSession;
        this.dependencyProvider = interactorModule;
        this.cacheProvider = cache;
    }

    @Override
    public final Object get() {
        // The token interactor provider goes through DoubleCheck.lazy rather than get, so it is wrapped,
        // not resolved here.
        return new DailyGoalRepository(clientProvider.get(), daoSessionProvider, DoubleCheck.lazy(dependencyProvider), cacheProvider.get());
    }
}
