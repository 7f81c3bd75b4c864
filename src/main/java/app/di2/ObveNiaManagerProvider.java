/*
 * Dagger provider that assembles an ObveNiaManager: get() resolves five dependencies
 * (FluencySyncer, VocabSyncRepository, Context, DailyGoalRepository and SchoolProgressSource) and
 * passes the remaining three through as Provider objects to ObveNiaModule.provideObveNiaManager.
 * Nothing is cached here, so each get() runs the module method again and builds a new manager;
 * single-instance behaviour depends on whatever wraps this provider.
 */
package app.di2;

import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;

import javax.inject.Provider;

import app.sync.DailyGoalRepository;
import app.sync.FluencySyncer;
import app.sync.SchoolProgressSource;
import app.sync.VocabSyncRepository;
import app.sync.VocabSyncRepositoryProvider;
import audio.SpeechPlayer;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Feeds provideObveNiaManager; the session builder, DAO session and speech player stay Providers
 * so the manager can obtain instances later instead of once here.
 */
public final class ObveNiaManagerProvider implements Provider {
    public final ObveNiaModule module;
    public final Provider<ObveNiaSessionBuilder> sessionBuilderProvider;
    public final Provider<FluencySyncer> configProvider;
    public final Provider<VocabSyncRepository> obveNiaProvider;
    public final Provider<Context> contextProvider;
    public final Provider<DailyGoalRepository> settingsProvider;
    public final Provider<DaoSession> daoSessionProvider;
    public final Provider<SpeechPlayer> analyticsProvider;
    public final Provider<SchoolProgressSource> preferencesProvider;

    /**
     * Five parameters are typed as concrete provider classes and three as raw Provider; every one
     * is stored in a typed Provider field, so which implementation backs each dependency is fixed
     * at construction.
     */
    public ObveNiaManagerProvider(
     ObveNiaModule module,
     ObveNiaSessionBuilderProvider sessionBuilderProvider,
     Provider configProvider,
     VocabSyncRepositoryProvider obveNiaProvider,
     ContextProvider contextProvider,
     Provider settingsProvider,
     DaoSessionProvider daoSessionProvider,
     Provider analyticsProvider,
     SessionServiceProvider preferencesProvider) {
        this.module = module;
        this.sessionBuilderProvider = sessionBuilderProvider;
        this.configProvider = configProvider;
        this.obveNiaProvider = obveNiaProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.daoSessionProvider = daoSessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        // The five get() calls run left to right in argument order before provideObveNiaManager is
        // entered, so an exception from any of them stops the manager from being built.
        ObveNiaManager provided = module.provideObveNiaManager(sessionBuilderProvider,
            configProvider.get(),
            obveNiaProvider.get(),
            contextProvider.get(),
            settingsProvider.get(),
            daoSessionProvider,
            analyticsProvider,
            preferencesProvider.get());
        // A null manager fails here with NullPointerException.
        Preconditions.checkNotNull(provided);
        return provided;
    }
}
