/*
 * Builds UserContentInteractorImpl instances for Dagger from providers of DaoSession,
 * ImageUrlBuilder, IAccessCheckInteractor, SharedHelper and UserVocabRFRInteractor. The
 * constructor and create only store the providers. Each get() resolves four of them but passes the
 * DaoSession provider itself, so the interactor obtains a session only when it calls get() on it.
 * Every get() builds a new interactor.
 */
package com.galvenor.fluentu.interactors.mycontent;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserContentInteractorImpl_Factory implements Factory<UserContentInteractorImpl> {
  /**
   * Kept as a provider all the way into the interactor, which is why newInstance takes
   * Provider<DaoSession>.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * Resolved on each get(). Whether the same UserVocabRFRInteractor comes back each time depends
   * on its binding.
   */
  private final Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider;

  public UserContentInteractorImpl_Factory(
      Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.vocabRFRInteractorProvider = vocabRFRInteractorProvider;
  }

  @Override
  public UserContentInteractorImpl get() {
    // daoSessionProvider goes in without .get() to match newInstance's Provider parameter. The
    // other four are resolved here in constructor order.
    return newInstance(daoSessionProvider, imageUrlBuilderProvider.get(), accessCheckInteractorProvider.get(), sharedHelperProvider.get(), vocabRFRInteractorProvider.get());
  }

  public static UserContentInteractorImpl_Factory create(
      Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider) {
    return new UserContentInteractorImpl_Factory(daoSessionProvider, imageUrlBuilderProvider, accessCheckInteractorProvider, sharedHelperProvider, vocabRFRInteractorProvider);
  }

  /**
   * Lets callers build the interactor from ready values, but the DaoSession must still be wrapped
   * in a Provider.
   */
  public static UserContentInteractorImpl newInstance(Provider<DaoSession> daoSession, ImageUrlBuilder imageUrlBuilder, IAccessCheckInteractor accessCheckInteractor, SharedHelper sharedHelper, UserVocabRFRInteractor vocabRFRInteractor) {
    return new UserContentInteractorImpl(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper, vocabRFRInteractor);
  }
}
