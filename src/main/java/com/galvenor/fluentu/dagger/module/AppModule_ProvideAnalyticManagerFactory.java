/*
 * Exposes AppModule.provideAnalyticManager as a Dagger Factory. get resolves the context provider
 * and hands the context to the static helper, which calls the module and null-checks the result.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticManagerFactory implements Factory<IAnaliticManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideAnalyticManagerFactory(AppModule module,
                                                   Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * The module method is unscoped and the factory holds nothing, so each call yields a new
     * AnaliticManagerImpl.
     */
    @Override
    public IAnaliticManager get() {
        return provideAnalyticManager(module, contextProvider.get());
    }

    public static AppModule_ProvideAnalyticManagerFactory create(AppModule module,
                                                                 Provider<Context> contextProvider) {
        return new AppModule_ProvideAnalyticManagerFactory(module, contextProvider);
    }

    /**
     * Throws NullPointerException through checkNotNullFromProvides if the module returns null.
     */
    public static IAnaliticManager provideAnalyticManager(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticManager(context));
    }
}
