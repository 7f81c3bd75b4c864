/*
 * Builds BottomMenuPresenter instances from fourteen providers in two stages. Four dependencies go
 * through the constructor, and the other ten are assigned afterwards through the static setters of
 * BottomMenuPresenter_MembersInjector. The analytics manager is handed over as a Lazy, and the
 * DaoSession provider is passed through unresolved, so neither is obtained while the presenter is
 * being built. The remaining twelve providers are asked for a value once per get() call. create()
 * and the constructor take the providers in the same positional order.
 */
package com.galvenor.fluentu.ui.main_flow.bottom_menu;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.GetRecomendationInteractor;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomMenuPresenter_Factory implements Factory<BottomMenuPresenter> {
  /**
   * Kept unresolved; get() wraps it in a memoizing Lazy instead of calling it.
   */
  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<RatingContentInteractor> ratingContentInteractorProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Reaches the presenter as the provider itself, so the presenter decides when and how often to
   * fetch a session.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<DailyGoalInteractor> dailyGoalInteractorProvider;

  private final Provider<GetRecomendationInteractor> recomendationInteractorProvider;

  private final Provider<ITooltipManager> tooltipManagerProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * Only stores references; no provider is called here, so dependencies are resolved only when
   * get() runs.
   */
  public BottomMenuPresenter_Factory(
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<RatingContentInteractor> ratingContentInteractorProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider,
      Provider<GetRecomendationInteractor> recomendationInteractorProvider,
      Provider<ITooltipManager> tooltipManagerProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.analiticManagerProvider = analiticManagerProvider;
    this.ratingContentInteractorProvider = ratingContentInteractorProvider;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.dailyGoalInteractorProvider = dailyGoalInteractorProvider;
    this.recomendationInteractorProvider = recomendationInteractorProvider;
    this.tooltipManagerProvider = tooltipManagerProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public BottomMenuPresenter get() {
    // DoubleCheck.lazy returns a Lazy that calls analiticManagerProvider at most once, on the
    // first Lazy.get(), and caches the result. The other three arguments are resolved right away,
    // in the order written.
    BottomMenuPresenter instance =
        newInstance(
            DoubleCheck.lazy(analiticManagerProvider),
            ratingContentInteractorProvider.get(),
            bestContentInteractorProvider.get(),
            eventsInteractorProvider.get());
    // Field injection happens only after the constructor returns, so these ten fields are still
    // null while the BottomMenuPresenter constructor runs; constructor code can rely only on its
    // four parameters.
    BottomMenuPresenter_MembersInjector.injectSyncInteractor(instance, syncInteractorProvider.get());
    BottomMenuPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    // Unlike its neighbours, this line passes the Provider rather than a resolved value, which
    // matches the presenter's Provider<DaoSession> field.
    BottomMenuPresenter_MembersInjector.injectDaoSessionProvider(instance, daoSessionProvider);
    BottomMenuPresenter_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    BottomMenuPresenter_MembersInjector.injectDailyGoalInteractor(instance, dailyGoalInteractorProvider.get());
    BottomMenuPresenter_MembersInjector.injectRecomendationInteractor(instance, recomendationInteractorProvider.get());
    BottomMenuPresenter_MembersInjector.injectTooltipManager(instance, tooltipManagerProvider.get());
    BottomMenuPresenter_MembersInjector.injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    BottomMenuPresenter_MembersInjector.injectSettingsInteractor(instance, settingsInteractorProvider.get());
    BottomMenuPresenter_MembersInjector.injectSharedHelper(instance, sharedHelperProvider.get());
    // Every call returns a newly built presenter. The factory keeps no reference to it, so any
    // single-instance behaviour has to come from whatever scope wraps this factory.
    return instance;
  }

  /**
   * Only forwards to the constructor. All fourteen provider types differ, so an argument in the
   * wrong position fails to compile.
   */
  public static BottomMenuPresenter_Factory create(
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<RatingContentInteractor> ratingContentInteractorProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider,
      Provider<GetRecomendationInteractor> recomendationInteractorProvider,
      Provider<ITooltipManager> tooltipManagerProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new BottomMenuPresenter_Factory(
        analiticManagerProvider,
        ratingContentInteractorProvider,
        bestContentInteractorProvider,
        eventsInteractorProvider,
        syncInteractorProvider,
        rxBusProvider,
        daoSessionProvider,
        imageUrlBuilderProvider,
        dailyGoalInteractorProvider,
        recomendationInteractorProvider,
        tooltipManagerProvider,
        accessCheckInteractorProvider,
        settingsInteractorProvider,
        sharedHelperProvider);
  }

  /**
   * Sets only the four constructor dependencies; the ten injected fields stay null until the
   * BottomMenuPresenter_MembersInjector setters or injectMembers run.
   */
  public static BottomMenuPresenter newInstance(Lazy<IAnaliticManager> analiticManager,
      RatingContentInteractor ratingContentInteractor,
      IBestContentInteractor bestContentInteractor, EventsInteractor eventsInteractor) {
    return new BottomMenuPresenter(analiticManager, ratingContentInteractor, bestContentInteractor, eventsInteractor);
  }
}
