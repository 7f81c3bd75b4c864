package app.sync;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import app.api.ApiClient;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.db.dao.DaoSession;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Builds a new VocabSyncRepository on every get; the field names do not match their types, so
 * follow the constructor argument order.
 */
public final class SessionFactory implements Factory {
    public final Provider<DaoSession> daoProvider;
    public final Provider<RxBus> apiProvider;
    public final Provider<ApiClient> prefsProvider;
    public final Provider<AccessTokenLoader> presenterProvider;

    public SessionFactory(Provider<RxBus> provider, Provider<ApiClient> provider2, Provider<DaoSession> provider3, Provider<AccessTokenLoader> provider4) {
        this.apiProvider = provider;
        this.prefsProvider = provider2;
        this.daoProvider = provider3;
        this.presenterProvider = provider4;
    }

    @Override
    public final Object get() {
        RxBus rxBus = this.apiProvider.get();
        ApiClient apiClient = this.prefsProvider.get();
        // The DaoSession provider is passed unresolved, so the session is fetched inside the
        // repository when needed.
        Provider<DaoSession> provider3 = this.daoProvider;
        // Wrapped as Lazy so the AccessTokenLoader is created only on first use and then reused.
        Lazy lazy = DoubleCheck.lazy(this.presenterProvider);
        VocabSyncRepository vocabSyncRepository = new VocabSyncRepository(rxBus, apiClient, provider3, lazy);
        return vocabSyncRepository;
    }
}
