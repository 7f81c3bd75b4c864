/*
 * Creates a BrowseAudioInteractor on request by calling the InteractorModule with seven
 * dependencies. The constructor and create() only store the module and the providers, and nothing
 * is resolved until get(). At that point six dependencies are fetched as instances. The DaoSession
 * provider is passed through unresolved, so the interactor can obtain sessions itself whenever it
 * needs them. The static provideAudioInteractor performs the module call and the null check, and
 * code that already holds the resolved values can call it directly.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseAudioInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideAudioInteractorFactory implements Factory<BrowseAudioInteractor> {
  private final InteractorModule module;

  /**
   * This class never resolves it; it goes to the module as a Provider, so the interactor receives
   * the source of sessions rather than one session.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RatingContentInteractor> ratingContentInteractorProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<IContentDataInteractor> contentDataInteractorProvider;

  private final Provider<IRatingInteractor> ratingInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideAudioInteractorFactory(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RatingContentInteractor> ratingContentInteractorProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<IContentDataInteractor> contentDataInteractorProvider,
      Provider<IRatingInteractor> ratingInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.ratingContentInteractorProvider = ratingContentInteractorProvider;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.contentDataInteractorProvider = contentDataInteractorProvider;
    this.ratingInteractorProvider = ratingInteractorProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public BrowseAudioInteractor get() {
    // Each call queries the providers again and calls the module again, caching nothing, so
    // repeated get() calls yield whatever new or shared instances the module and providers return.
    // Java evaluates the arguments left to right, so the providers are queried in the order
    // written here.
    return provideAudioInteractor(module, daoSessionProvider, ratingContentInteractorProvider.get(), bestContentInteractorProvider.get(), contentDataInteractorProvider.get(), ratingInteractorProvider.get(), accessCheckInteractorProvider.get(), sharedHelperProvider.get());
  }

  /**
   * Only wraps the constructor. No provider is queried here, so the factory can be built before
   * any of its dependencies exist.
   */
  public static InteractorModule_ProvideAudioInteractorFactory create(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RatingContentInteractor> ratingContentInteractorProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<IContentDataInteractor> contentDataInteractorProvider,
      Provider<IRatingInteractor> ratingInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ProvideAudioInteractorFactory(module, daoSessionProvider, ratingContentInteractorProvider, bestContentInteractorProvider, contentDataInteractorProvider, ratingInteractorProvider, accessCheckInteractorProvider, sharedHelperProvider);
  }

  public static BrowseAudioInteractor provideAudioInteractor(InteractorModule instance, Provider<DaoSession> daoSession, RatingContentInteractor ratingContentInteractor, IBestContentInteractor bestContentInteractor, IContentDataInteractor contentDataInteractor, IRatingInteractor ratingInteractor, IAccessCheckInteractor accessCheckInteractor, SharedHelper sharedHelper) {
    // Throws NullPointerException if the module method returns null, so a null interactor never
    // reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioInteractor(daoSession, ratingContentInteractor, bestContentInteractor, contentDataInteractor, ratingInteractor, accessCheckInteractor, sharedHelper));
  }
}
