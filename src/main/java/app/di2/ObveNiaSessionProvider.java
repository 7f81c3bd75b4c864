/*
 * Dagger provider that builds an OfflineStore through ServiceModule.provideSyncRepository from 25
 * dependencies. On every get(), 23 of them are resolved at once, the DaoSession provider is passed
 * on unresolved, and the AccessTokenLoader provider is wrapped in a Lazy so that the loader is
 * only created once the store asks for it. Nothing is cached here: each call builds a new store
 * and a new Lazy.
 */
package app.di2;

import app.api.ApiClient;
import app.sync.AccessTokenLoader;
import app.sync.ContentStatusRepository;
import app.sync.DailyGoalRepository;
import app.sync.FluencySyncer;
import app.sync.ProgressManager;
import app.sync.RatingInteractor;
import app.sync.SchoolProgressSource;
import app.sync.VisitorHashListener;
import app.sync.VocabSyncRepository;
import app.db.schema.EntityTables;
import audio.AudioStore;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import data.api.FlashcardRepository;
import data.api.LessonStore;
import data.api.OfflineStore;
import data.api.ProgressRepository;
import data.api.SettingsInteractor;
import data.api.StatsRepository;
import data.api.SyncStatus;
import data.api.VocabRepository;
import definitions.DefinitionDataSource;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import time.TimeSource;

import javax.inject.Provider;

public final class ObveNiaSessionProvider implements Provider {
    /**
     * The module instance whose provideSyncRepository does the construction; this class only
     * gathers its arguments.
     */
    public final ServiceModule component;
    public final Provider<RxBus> interactorProvider;
    public final Provider<ApiClient> versionProvider;
    /**
     * Never resolved here: the store receives the Provider itself and can ask it for a DaoSession
     * later.
     */
    public final Provider<DaoSession> daoSession;
    public final Provider<VocabSyncRepository> answerProvider;
    public final Provider<SettingsInteractor> userProvider;
    public final Provider<FluencySyncer> dictionaryProvider;
    public final Provider<ContentStatusRepository> sourceProvider;
    public final Provider<FlashcardRepository> translationProvider;
    public final Provider<SyncStatus> syncProvider;
    /**
     * Used only through DoubleCheck.lazy, so its get() waits until the store first reads the Lazy.
     */
    public final Provider<AccessTokenLoader> challengeProvider;
    public final Provider<StatsRepository> settingsProvider;
    public final Provider<DailyGoalRepository> lessonProvider;
    public final Provider<ProgressManager> queueProvider;
    public final Provider<RatingInteractor> captionProvider;
    public final Provider<VisitorHashListener> sessionHelperProvider;
    public final Provider<DefinitionDataSource> databaseProvider;
    public final Provider<SyncCaptionsInteractor> cacheProvider;
    public final Provider<EntityTables> apiProvider;
    /**
     * Resolved eagerly like the other dependencies, so the AppRoomDatabase is obtained before the
     * store is created.
     */
    public final Provider<AppRoomDatabase> mDataBase;
    public final Provider<AudioStore> analyticsProvider;
    public final Provider<ProgressRepository> progressProvider;
    public final Provider<VocabRepository> vocabProvider;
    public final Provider<SchoolProgressSource> reviewProvider;
    public final Provider<TimeSource> audioProvider;
    public final Provider<LessonStore> statsProvider;

    /**
     * Every parameter has a distinct type, so two providers passed in swapped slots fail to
     * compile; get() forwards them in the same order as declared here.
     */
    public ObveNiaSessionProvider(
        ServiceModule component,
        Provider<RxBus> interactorProvider,
        Provider<ApiClient> versionProvider,
        Provider<DaoSession> daoSession,
        Provider<VocabSyncRepository> answerProvider,
        Provider<SettingsInteractor> userProvider,
        Provider<FluencySyncer> dictionaryProvider,
        Provider<ContentStatusRepository> sourceProvider,
        Provider<FlashcardRepository> translationProvider,
        Provider<SyncStatus> syncProvider,
        Provider<AccessTokenLoader> challengeProvider,
        Provider<StatsRepository> settingsProvider,
        Provider<DailyGoalRepository> lessonProvider,
        Provider<ProgressManager> queueProvider,
        Provider<RatingInteractor> captionProvider,
        Provider<VisitorHashListener> sessionHelperProvider,
        Provider<DefinitionDataSource> databaseProvider,
        Provider<SyncCaptionsInteractor> cacheProvider,
        Provider<EntityTables> apiProvider,
        Provider<AppRoomDatabase> mDataBase,
        Provider<AudioStore> analyticsProvider,
        Provider<ProgressRepository> progressProvider,
        Provider<VocabRepository> vocabProvider,
        Provider<SchoolProgressSource> reviewProvider,
        Provider<TimeSource> audioProvider,
        Provider<LessonStore> statsProvider) {
        this.component = component;
        this.interactorProvider = interactorProvider;
        this.versionProvider = versionProvider;
        this.daoSession = daoSession;
        this.answerProvider = answerProvider;
        this.userProvider = userProvider;
        this.dictionaryProvider = dictionaryProvider;
        this.sourceProvider = sourceProvider;
        this.translationProvider = translationProvider;
        this.syncProvider = syncProvider;
        this.challengeProvider = challengeProvider;
        this.settingsProvider = settingsProvider;
        this.lessonProvider = lessonProvider;
        this.queueProvider = queueProvider;
        this.captionProvider = captionProvider;
        this.sessionHelperProvider = sessionHelperProvider;
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
        this.apiProvider = apiProvider;
        this.mDataBase = mDataBase;
        this.analyticsProvider = analyticsProvider;
        this.progressProvider = progressProvider;
        this.vocabProvider = vocabProvider;
        this.reviewProvider = reviewProvider;
        this.audioProvider = audioProvider;
        this.statsProvider = statsProvider;
    }

    /**
     * Any scoping of the 23 resolved dependencies lives in the providers passed in; this method
     * calls get() on each of them every time it runs.
     */
    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so an exception from any earlier get() stops the
        // later ones and the store is not built. DoubleCheck.lazy returns a Lazy that calls the
        // wrapped provider at most once, on its first get(), and then reuses that result, so this
        // caching covers only the store built by this call.
        OfflineStore provided = component.provideSyncRepository(interactorProvider.get(),
            versionProvider.get(),
            daoSession,
            answerProvider.get(),
            userProvider.get(),
            dictionaryProvider.get(),
            sourceProvider.get(),
            translationProvider.get(),
            syncProvider.get(),
            DoubleCheck.lazy(challengeProvider),
            settingsProvider.get(),
            lessonProvider.get(),
            queueProvider.get(),
            captionProvider.get(),
            sessionHelperProvider.get(),
            databaseProvider.get(),
            cacheProvider.get(),
            apiProvider.get(),
            mDataBase.get(),
            analyticsProvider.get(),
            progressProvider.get(),
            vocabProvider.get(),
            reviewProvider.get(),
            audioProvider.get(),
            statsProvider.get());
        // A null store throws NullPointerException here rather than reaching the graph.
        Preconditions.checkNotNull(provided);
        return provided;
    }
}
