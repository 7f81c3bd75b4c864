/*
 * A Dagger factory that produces an ISelectGenresPresenter by resolving an IBestContentInteractor
 * and a SharedHelper and passing them to the BrowseModule method. The interface type is what gets
 * injected, so callers never see which implementation the module chose. The static helper holds
 * the delegation and the null check so component code can reuse it.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.ui.signup_flow.genres.ISelectGenresPresenter;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseModule_ProvideSelectGenresPresenterFactory implements Factory<ISelectGenresPresenter> {
  private final BrowseModule module;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public BrowseModule_ProvideSelectGenresPresenterFactory(BrowseModule module,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ISelectGenresPresenter get() {
    // Both dependencies are fetched from their providers on each get(), and each call runs the
    // module method again.
    return provideSelectGenresPresenter(module, bestContentInteractorProvider.get(), sharedHelperProvider.get());
  }

  public static BrowseModule_ProvideSelectGenresPresenterFactory create(BrowseModule module,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new BrowseModule_ProvideSelectGenresPresenterFactory(module, bestContentInteractorProvider, sharedHelperProvider);
  }

  public static ISelectGenresPresenter provideSelectGenresPresenter(BrowseModule instance,
      IBestContentInteractor bestContentInteractor, SharedHelper sharedHelper) {
    // A null return from the module method becomes a NullPointerException here, so injection fails
    // fast rather than passing null along.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectGenresPresenter(bestContentInteractor, sharedHelper));
  }
}
