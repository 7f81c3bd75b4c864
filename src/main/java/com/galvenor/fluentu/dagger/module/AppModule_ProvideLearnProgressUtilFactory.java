/*
 * Exposes AppModule.provideLearnProgressUtil as a Dagger Factory. get resolves the DAO session and
 * then the progress config from their providers, and passes both to the static helper, which calls
 * the module and rejects a null result. Nothing is cached, so each get constructs a new
 * LearnProgressUtil.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.ui.learn_progress.ProgressParamConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLearnProgressUtilFactory implements Factory<ILearnProgressUtil> {
    private final AppModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<ProgressParamConfig> progressParamConfigProvider;

    public AppModule_ProvideLearnProgressUtilFactory(AppModule module,
                                                     Provider<DaoSession> daoSessionProvider,
                                                     Provider<ProgressParamConfig> progressParamConfigProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
        this.progressParamConfigProvider = progressParamConfigProvider;
    }

    @Override
    public ILearnProgressUtil get() {
        // The config provider is resolved on every call. When it is backed by
        // provideProgressParamConfig, each call reloads the active user and rebuilds the script
        // flags.
        return provideLearnProgressUtil(
                module, daoSessionProvider.get(), progressParamConfigProvider.get());
    }

    public static AppModule_ProvideLearnProgressUtilFactory create(
            AppModule module,
            Provider<DaoSession> daoSessionProvider,
            Provider<ProgressParamConfig> progressParamConfigProvider) {
        return new AppModule_ProvideLearnProgressUtilFactory(
                module, daoSessionProvider, progressParamConfigProvider);
    }

    /**
     * Static, so callers can build the util from already resolved arguments without a factory
     * instance.
     */
    public static ILearnProgressUtil provideLearnProgressUtil(
            AppModule instance, DaoSession daoSession, ProgressParamConfig progressParamConfig) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideLearnProgressUtil(daoSession, progressParamConfig));
    }
}
