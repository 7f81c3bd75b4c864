package com.galvenor.fluentu.dagger.module;

import android.content.Context;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;

import app.sync.DailyGoalRepository;
import app.sync.FluencySyncer;
import app.sync.SchoolProgressSource;

import audio.SpeechPlayer;

import data.api.VocabCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObveNiaModule_ProvideObveNiaManagerFactory implements Factory<ObveNiaManager> {
  private final ObveNiaModule module;

  private final Provider<ObveNiaSessionBuilder> obveNiaBuilderProvider;

  private final Provider<FluencySyncer> fluencyInteractorProvider;

  private final Provider<VocabCacheRepository> vocabInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DailyGoalRepository> dailyGoalInteractorProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SpeechPlayer> speechFacadeProviderProvider;

  private final Provider<SchoolProgressSource> schoolProgressInteractorProvider;

  public ObveNiaModule_ProvideObveNiaManagerFactory(
      ObveNiaModule module,
      Provider<ObveNiaSessionBuilder> obveNiaBuilderProvider,
      Provider<FluencySyncer> fluencyInteractorProvider,
      Provider<VocabCacheRepository> vocabInteractorProvider,
      Provider<Context> contextProvider,
      Provider<DailyGoalRepository> dailyGoalInteractorProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpeechPlayer> speechFacadeProviderProvider,
      Provider<SchoolProgressSource> schoolProgressInteractorProvider) {
    this.module = module;
    this.obveNiaBuilderProvider = obveNiaBuilderProvider;
    this.fluencyInteractorProvider = fluencyInteractorProvider;
    this.vocabInteractorProvider = vocabInteractorProvider;
    this.contextProvider = contextProvider;
    this.dailyGoalInteractorProvider = dailyGoalInteractorProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.speechFacadeProviderProvider = speechFacadeProviderProvider;
    this.schoolProgressInteractorProvider = schoolProgressInteractorProvider;
  }

  @Override
  public ObveNiaManager get() {
    return provideObveNiaManager(module, obveNiaBuilderProvider, fluencyInteractorProvider.get(), vocabInteractorProvider.get(), contextProvider.get(), dailyGoalInteractorProvider.get(), daoSessionProvider, speechFacadeProviderProvider, schoolProgressInteractorProvider.get());
  }

  public static ObveNiaModule_ProvideObveNiaManagerFactory create(
      ObveNiaModule module,
      Provider<ObveNiaSessionBuilder> obveNiaBuilderProvider,
      Provider<FluencySyncer> fluencyInteractorProvider,
      Provider<VocabCacheRepository> vocabInteractorProvider,
      Provider<Context> contextProvider,
      Provider<DailyGoalRepository> dailyGoalInteractorProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpeechPlayer> speechFacadeProviderProvider,
      Provider<SchoolProgressSource> schoolProgressInteractorProvider) {
    return new ObveNiaModule_ProvideObveNiaManagerFactory(module, obveNiaBuilderProvider, fluencyInteractorProvider, vocabInteractorProvider, contextProvider, dailyGoalInteractorProvider, daoSessionProvider, speechFacadeProviderProvider, schoolProgressInteractorProvider);
  }

  public static ObveNiaManager provideObveNiaManager(ObveNiaModule instance, Provider<ObveNiaSessionBuilder> obveNiaBuilder, FluencySyncer fluencyInteractor, VocabCacheRepository vocabInteractor, Context context, DailyGoalRepository dailyGoalInteractor, Provider<DaoSession> daoSession, Provider<SpeechPlayer> speechFacadeProvider, SchoolProgressSource schoolProgressInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideObveNiaManager(obveNiaBuilder, fluencyInteractor, vocabInteractor, context, dailyGoalInteractor, daoSession, speechFacadeProvider, schoolProgressInteractor));
  }
}
