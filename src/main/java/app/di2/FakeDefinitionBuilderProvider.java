/*
 * Dagger provider for FakeDefinitionBuilder: each get() pulls a DaoSession and an ObveNiaConfig
 * from their providers and hands both to ObveNiaModule.provideFakeDefinitionBuilder, which wraps
 * the session's definition DAO together with the config.
 */
package app.di2;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;

import javax.inject.Provider;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() builds a new FakeDefinitionBuilder with a freshly built ObveNiaConfig,
 * because the config binding is itself unscoped.
 */
public final class FakeDefinitionBuilderProvider implements Provider {
    public final ObveNiaModule module;
    public final Provider<DaoSession> daoSession;
    public final Provider<ObveNiaConfig> configProvider;

    public FakeDefinitionBuilderProvider(
        ObveNiaModule module,
        Provider<DaoSession> daoSession,
        Provider<ObveNiaConfig> configProvider) {
        this.module = module;
        this.daoSession = daoSession;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // daoSession.get() is evaluated before configProvider.get(), since Java evaluates
        // arguments left to right.
        FakeDefinitionBuilder provided = module.provideFakeDefinitionBuilder(
            daoSession.get(),
            configProvider.get());
        // A null builder throws NullPointerException here instead of being injected.
        Preconditions.checkNotNull(provided);
        return provided;
    }
}
