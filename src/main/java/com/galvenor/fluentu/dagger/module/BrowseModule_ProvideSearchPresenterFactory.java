/*
 * A Dagger factory that assembles a SearchPresenter from the BrowseModule provider method. It
 * receives seven dependency providers. get() resolves six of them immediately and hands the
 * DaoSession over as a Provider, so the presenter decides when, and how often, a session is
 * fetched. The static create and provideSearchPresenter methods let component code build the
 * factory or call the module with arguments it already holds. A null result from the module is
 * turned into an exception rather than injected.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.FTSearchManager;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.ui.main_flow.search.SearchPresenter;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseModule_ProvideSearchPresenterFactory implements Factory<SearchPresenter> {
  private final BrowseModule module;

  /**
   * This provider is stored and passed on unresolved, unlike the others. It is never called inside
   * this factory.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ProgressInteractor> progressInteractorProvider;

  private final Provider<RatingContentInteractor> ratingContentInteractorProvider;

  private final Provider<FTSearchManager> ftSearchManagerProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public BrowseModule_ProvideSearchPresenterFactory(BrowseModule module,
      Provider<DaoSession> daoSessionProvider, Provider<ProgressInteractor> progressInteractorProvider,
      Provider<RatingContentInteractor> ratingContentInteractorProvider,
      Provider<FTSearchManager> ftSearchManagerProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.progressInteractorProvider = progressInteractorProvider;
    this.ratingContentInteractorProvider = ratingContentInteractorProvider;
    this.ftSearchManagerProvider = ftSearchManagerProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SearchPresenter get() {
    // The argument order must match provideSearchPresenter exactly. Swapping two interactor
    // providers of the same type would still compile but would inject the wrong objects.
    // daoSessionProvider is deliberately not resolved here.
    return provideSearchPresenter(module, daoSessionProvider, progressInteractorProvider.get(), ratingContentInteractorProvider.get(), ftSearchManagerProvider.get(), accessCheckInteractorProvider.get(), bestContentInteractorProvider.get(), sharedHelperProvider.get());
  }

  public static BrowseModule_ProvideSearchPresenterFactory create(BrowseModule module,
      Provider<DaoSession> daoSessionProvider, Provider<ProgressInteractor> progressInteractorProvider,
      Provider<RatingContentInteractor> ratingContentInteractorProvider,
      Provider<FTSearchManager> ftSearchManagerProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new BrowseModule_ProvideSearchPresenterFactory(module, daoSessionProvider, progressInteractorProvider, ratingContentInteractorProvider, ftSearchManagerProvider, accessCheckInteractorProvider, bestContentInteractorProvider, sharedHelperProvider);
  }

  /**
   * The DaoSession parameter is a Provider rather than a DaoSession, which mirrors the module
   * method's signature. Changing one without the other breaks this call.
   */
  public static SearchPresenter provideSearchPresenter(BrowseModule instance,
      Provider<DaoSession> daoSession, ProgressInteractor progressInteractor,
      RatingContentInteractor ratingContentInteractor, FTSearchManager ftSearchManager,
      IAccessCheckInteractor accessCheckInteractor,
      IBestContentInteractor bestContentInteractor, SharedHelper sharedHelper) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of letting a null presenter be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchPresenter(daoSession, progressInteractor, ratingContentInteractor, ftSearchManager, accessCheckInteractor, bestContentInteractor, sharedHelper));
  }
}
