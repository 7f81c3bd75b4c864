/*
 * Exposes AppModule.provideDeviceClass as a Dagger Factory of String. get resolves the context
 * provider and passes the context to the static helper, which calls the module and null-checks the
 * label.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The Named qualifier does not appear in this class. The factory only yields the String, which is
 * recomputed from resources on every get.
 */
public final class AppModule_ProvideDeviceClassFactory implements Factory<String> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideDeviceClassFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return provideDeviceClass(module, contextProvider.get());
    }

    public static AppModule_ProvideDeviceClassFactory create(AppModule module,
                                                             Provider<Context> contextProvider) {
        return new AppModule_ProvideDeviceClassFactory(module, contextProvider);
    }

    public static String provideDeviceClass(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceClass(context));
    }
}
