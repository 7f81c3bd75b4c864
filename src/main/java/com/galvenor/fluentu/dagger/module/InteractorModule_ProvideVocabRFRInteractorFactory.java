/*
 * Supplies a UserVocabRFRInteractor by passing two dependencies into
 * InteractorModule.provideVocabRFRInteractor: the DaoSession provider, unchanged, and a
 * SharedHelper resolved on each get(). The static methods let the module be called directly, and
 * the null check makes a null module result throw.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideVocabRFRInteractorFactory
    implements Factory<UserVocabRFRInteractor> {
  private final InteractorModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideVocabRFRInteractorFactory(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public UserVocabRFRInteractor get() {
    // Only sharedHelperProvider is resolved here; daoSessionProvider goes through as is, so the
    // interactor fetches a session when it needs one. Each get() builds a new interactor.
    return provideVocabRFRInteractor(module, daoSessionProvider, sharedHelperProvider.get());
  }

  public static InteractorModule_ProvideVocabRFRInteractorFactory create(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ProvideVocabRFRInteractorFactory(module, daoSessionProvider, sharedHelperProvider);
  }

  public static UserVocabRFRInteractor provideVocabRFRInteractor(
      InteractorModule instance, Provider<DaoSession> daoSession, SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideVocabRFRInteractor(daoSession, sharedHelper));
  }
}
