/*
 * Exposes AppModule.provideBus as a Dagger Factory with no dependencies. get calls the static
 * helper, which calls the module and rejects null. Each get creates a new RxBus, because this
 * factory itself does not share one bus.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBusFactory implements Factory<RxBus> {
    private final AppModule module;

    public AppModule_ProvideBusFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RxBus get() {
        return provideBus(module);
    }

    public static AppModule_ProvideBusFactory create(AppModule module) {
        return new AppModule_ProvideBusFactory(module);
    }

    public static RxBus provideBus(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBus());
    }
}
