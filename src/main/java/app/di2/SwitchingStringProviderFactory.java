/*
 * Dagger provider that serves two bindings, chosen by providerId. 0 builds a DailyGoalRepository
 * through ServiceModule, and any other id builds the server URL String through NetworkModule. The
 * four providers are untyped and their meaning depends on the id, so callers must pass them in the
 * order the chosen branch expects.
 */
package app.di2;

import app.api.ApiClient;
import app.sync.DailyGoalRepository;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SwitchingStringProviderFactory implements Provider {
    public final Provider firstProvider;
    public final Provider fourthProvider;
    public final Object module;
    public final int providerId;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public SwitchingStringProviderFactory(Object module,
                                                  Provider firstProvider,
                                                  Provider secondProvider,
                                                  Provider thirdProvider,
                                                  Provider fourthProvider,
                                                  int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        // providerId selects which module method builds the instance
        switch (this.providerId) {
            case 0:
                // Only the ApiClient and RxBus are fetched now. secondProvider is passed
                // unresolved, and thirdProvider is wrapped in a new Lazy whose get runs at most
                // once, on first use.
                DailyGoalRepository repository1 = ((ServiceModule) this.module).provideNetworkStore((ApiClient) this.firstProvider.get(), this.secondProvider, DoubleCheck.lazy(this.thirdProvider), (RxBus) this.fourthProvider.get());
                Preconditions.checkNotNull(repository1);
                return repository1;
            default:
                // Here all four providers must yield Strings, fetched again on every get, and a
                // null URL throws NullPointerException in checkNotNull.
                String serverUrl = ((NetworkModule) this.module).provideServerUrl((String) this.firstProvider.get(), (String) this.secondProvider.get(), (String) this.thirdProvider.get(), (String) this.fourthProvider.get());
                Preconditions.checkNotNull(serverUrl);
                return serverUrl;
        }
    }
}
