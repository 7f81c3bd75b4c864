/*
 * Dagger provider that builds a SyncCaptionsInteractor through
 * ServiceModule.provideCaptionsInteractor on each get. The RxBus, ApiClient and AudioStore are
 * fetched at that moment and the DaoSession provider is handed over unresolved. The
 * AccessTokenLoader provider is wrapped in a new Lazy, so the loader is obtained at most once,
 * when the interactor first uses it.
 */
package app.di2;

import app.api.ApiClient;
import app.sync.AccessTokenLoader;
import audio.AudioStore;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SyncCaptionsInteractorProviderFactory implements Provider {
    public final Provider<DaoSession> daoSessionProvider;
    public final Provider<RxBus> databaseHelperProvider;
    public final ServiceModule module;
    public final  Provider<ApiClient> userProvider;
    public final  Provider<AccessTokenLoader> settingsProvider;

    public final  Provider<AudioStore> syncProvider;

    /**
     * After the module, the constructor takes its dependencies in the same order the module method
     * receives them; keep the two in step when adding one.
     */
    public SyncCaptionsInteractorProviderFactory(ServiceModule module, Provider<DaoSession> daoSessionProvider1,
                                                       Provider<RxBus> databaseHelperProvider,
                                                       Provider<ApiClient> userProvider,
                                                       Provider<AccessTokenLoader> settingsProvider,
                                                       Provider<AudioStore> syncProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider1;
        this.databaseHelperProvider = databaseHelperProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.syncProvider = syncProvider;
    }

    @Override
    public final Object get() {
        // A null interactor from the module is rejected by checkNotNull with NullPointerException
        // rather than returned.
        SyncCaptionsInteractor repository1 = this.module.provideCaptionsInteractor(this.daoSessionProvider, (RxBus) this.databaseHelperProvider.get(),
                (ApiClient) this.userProvider.get(), DoubleCheck.lazy(this.settingsProvider), this.syncProvider.get());
        Preconditions.checkNotNull(repository1);
        return repository1;
    }
}
