/*
 * Provider that serves one of two ServiceModule bindings, chosen by caseId. 0 gives the
 * ProgressRepository from provideLessonSource, and any other value gives the FluencySyncer from
 * provideSubtitleRepository. Each get builds a new object, and providers passed in the wrong order
 * fail with ClassCastException on the casts.
 */
package app.di2;

import app.api.ApiClient;
import app.sync.FluencySyncer;

import data.api.ProgressRepository;

import javax.inject.Provider;

import com.galvenor.fluentu.utils.rxbus.RxBus;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class ServiceFactory implements Provider {
    public final int caseId;
    public final ServiceModule serviceModule;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ServiceFactory(ServiceModule serviceModule, Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int caseId) {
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
                // Case 0: the first provider is cast to ApiClient, the second passes unresolved as
                // the session provider, the third is wrapped lazily.
                ProgressRepository progressRepository = serviceModule.provideLessonSource((ApiClient) firstProvider.get(),
                        secondProvider, DoubleCheck.lazy(thirdProvider), (RxBus) fourthProvider.get());
                Preconditions.checkNotNull(progressRepository);
                return progressRepository;
            default:
                // Other cases use a different order: session provider first, ApiClient second,
                // RxBus third and the lazy token loader fourth.
                FluencySyncer fluencySyncer = serviceModule.provideSubtitleRepository(firstProvider, (ApiClient) secondProvider.get()
                        , (RxBus) thirdProvider.get(), DoubleCheck.lazy(fourthProvider));
                Preconditions.checkNotNull(fluencySyncer);
                return fluencySyncer;
        }
    }
}
