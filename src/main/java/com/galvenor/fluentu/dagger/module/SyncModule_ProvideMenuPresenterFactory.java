/*
 * Supplies IBottomMenuPresenter instances through SyncModule.provideMenuPresenter. Three
 * interactors are resolved eagerly on each get(). The analytics manager is not resolved: its
 * provider is wrapped in a Lazy, so the IAnaliticManager is created only when the presenter first
 * calls get() on that Lazy. The static provide method invokes the module and rejects a null
 * result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.IBottomMenuPresenter;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncModule_ProvideMenuPresenterFactory implements Factory<IBottomMenuPresenter> {
  private final SyncModule module;

  // Holds a plain provider even though the module expects a Lazy; get() builds the Lazy from it on
  // each call.
  private final Provider<IAnaliticManager> mixpanelAPILazyProvider;

  private final Provider<RatingContentInteractor> ratingContentInteractorProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  // Only stores the providers; none are called until get() runs.
  public SyncModule_ProvideMenuPresenterFactory(SyncModule module,
      Provider<IAnaliticManager> mixpanelAPILazyProvider,
      Provider<RatingContentInteractor> ratingContentInteractorProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    this.module = module;
    this.mixpanelAPILazyProvider = mixpanelAPILazyProvider;
    this.ratingContentInteractorProvider = ratingContentInteractorProvider;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
  }

  @Override
  public IBottomMenuPresenter get() {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it once, on its first get(), and
    // returns that cached value afterwards. Each get() here creates a new Lazy, so the caching
    // holds per presenter, not across presenters. The other three providers are queried
    // immediately.
    return provideMenuPresenter(module, DoubleCheck.lazy(mixpanelAPILazyProvider), ratingContentInteractorProvider.get(), bestContentInteractorProvider.get(), eventsInteractorProvider.get());
  }

  public static SyncModule_ProvideMenuPresenterFactory create(SyncModule module,
      Provider<IAnaliticManager> mixpanelAPILazyProvider,
      Provider<RatingContentInteractor> ratingContentInteractorProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    // Takes a plain provider for the analytics manager; the Lazy is created later in get().
    return new SyncModule_ProvideMenuPresenterFactory(module, mixpanelAPILazyProvider, ratingContentInteractorProvider, bestContentInteractorProvider, eventsInteractorProvider);
  }

  public static IBottomMenuPresenter provideMenuPresenter(SyncModule instance,
      Lazy<IAnaliticManager> mixpanelAPILazy, RatingContentInteractor ratingContentInteractor,
      IBestContentInteractor bestContentInteractor, EventsInteractor eventsInteractor) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuPresenter(mixpanelAPILazy, ratingContentInteractor, bestContentInteractor, eventsInteractor));
  }
}
