/*
 * Dagger Factory for VocabSyncRepository. Each get resolves the RxBus and ApiClient at once and
 * passes the DaoSession provider through unresolved. It also wraps the AccessTokenLoader provider
 * in a DoubleCheck Lazy, so the loader is fetched only on first use and then reused by that
 * repository.
 */
package app.sync;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import app.api.ApiClient;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.db.dao.DaoSession;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Builds a new VocabSyncRepository on every get.
 */
public final class SessionFactory implements Factory {
    /**
     * Passed on as a Provider, so the repository resolves the session itself.
     */
    public final Provider<DaoSession> daoProvider;
    public final Provider<RxBus> rxBusProvider;
    public final Provider<ApiClient> apiClientProvider;
    public final Provider<AccessTokenLoader> tokenLoaderProvider;

    /**
     * The argument order is RxBus, ApiClient, DaoSession, AccessTokenLoader, which differs from
     * the field order above.
     */
    public SessionFactory(Provider<RxBus> rxBusProvider, Provider<ApiClient> apiClientProvider, Provider<DaoSession> daoProvider, Provider<AccessTokenLoader> tokenLoaderProvider) {
        this.rxBusProvider = rxBusProvider;
        this.apiClientProvider = apiClientProvider;
        this.daoProvider = daoProvider;
        this.tokenLoaderProvider = tokenLoaderProvider;
    }

    @Override
    public final Object get() {
        RxBus rxBus = this.rxBusProvider.get();
        ApiClient apiClient = this.apiClientProvider.get();
        Provider<DaoSession> daoProvider = this.daoProvider;
        // A new Lazy is made on each get, so caching holds within one repository; whether
        // repositories share a loader depends on the provider.
        Lazy lazy = DoubleCheck.lazy(this.tokenLoaderProvider);
        return new VocabSyncRepository(rxBus, apiClient, daoProvider, lazy);
    }
}
