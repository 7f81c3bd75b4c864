/*
 * Provider that serves one of two ServiceModule bindings, chosen by caseId, which is fixed at
 * construction. 0 gives the ContentRepository from provideSettingsStore, and any other value gives
 * the RatingInteractor from provideAccountStore. Each get calls the module again, so this class
 * does no caching.
 */
package app.di2;

import app.api.ApiClient;
import sync.RatingInteractor;

import data.api.ContentRepository;

import javax.inject.Provider;

import com.galvenor.fluentu.utils.rxbus.RxBus;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class ManagerFactory implements Provider {
    public final int caseId;
    public final ServiceModule serviceModule;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ManagerFactory(ServiceModule serviceModule, Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int caseId) {
        this.caseId = caseId;
        this.serviceModule = serviceModule;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (caseId) {
            case 0:
                // Case 0: the first provider passes unresolved as the session provider; the third
                // is wrapped lazily, memoising its first result.
                ContentRepository settingsStore = serviceModule.provideSettingsStore(firstProvider, (ApiClient) secondProvider.get(),
                        DoubleCheck.lazy(thirdProvider), (RxBus) fourthProvider.get());
                Preconditions.checkNotNull(settingsStore);
                return settingsStore;
            default:
                // Roles of the first two providers swap here: the first is cast to ApiClient, the
                // second passes unresolved.
                RatingInteractor accountStore = serviceModule.provideAccountStore((ApiClient) firstProvider.get(),
                        secondProvider, DoubleCheck.lazy(thirdProvider), (RxBus) fourthProvider.get());
                Preconditions.checkNotNull(accountStore);
                return accountStore;
        }
    }
}
