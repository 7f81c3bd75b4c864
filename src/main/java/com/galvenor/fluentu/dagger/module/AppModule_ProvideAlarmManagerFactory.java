/*
 * Exposes AppModule.provideAlarmManager as a Dagger Factory. get fetches a context from its
 * provider and calls the static helper, which forwards to the module and throws if the module
 * returns null. Nothing is cached here, so each get builds a new DailyGoalAlarmManager.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.utils.DailyGoalAlarmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAlarmManagerFactory implements Factory<DailyGoalAlarmManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideAlarmManagerFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DailyGoalAlarmManager get() {
        return provideAlarmManager(module, contextProvider.get());
    }

    public static AppModule_ProvideAlarmManagerFactory create(AppModule module,
                                                              Provider<Context> contextProvider) {
        return new AppModule_ProvideAlarmManagerFactory(module, contextProvider);
    }

    /**
     * Static entry point that can be used without a factory instance.
     */
    public static DailyGoalAlarmManager provideAlarmManager(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideAlarmManager(context));
    }
}
