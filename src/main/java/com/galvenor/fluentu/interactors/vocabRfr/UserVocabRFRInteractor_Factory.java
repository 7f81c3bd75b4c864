/*
 * Builds a UserVocabRFRInteractor from two Dagger providers. The DaoSession provider is passed to
 * the interactor as it is, so the interactor decides when to obtain a session. The SharedHelper
 * provider is resolved on every get call.
 */
package com.galvenor.fluentu.interactors.vocabRfr;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserVocabRFRInteractor_Factory implements Factory<UserVocabRFRInteractor> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public UserVocabRFRInteractor_Factory(
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public UserVocabRFRInteractor get() {
    // Each call creates a new interactor, because nothing is cached here.
    return newInstance(daoSessionProvider, sharedHelperProvider.get());
  }

  public static UserVocabRFRInteractor_Factory create(
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new UserVocabRFRInteractor_Factory(daoSessionProvider, sharedHelperProvider);
  }

  public static UserVocabRFRInteractor newInstance(
      Provider<DaoSession> daoSessionProvider, SharedHelper sharedHelper) {
    return new UserVocabRFRInteractor(daoSessionProvider, sharedHelper);
  }
}
