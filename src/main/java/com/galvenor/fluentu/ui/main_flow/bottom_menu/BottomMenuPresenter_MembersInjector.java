/*
 * Fills the ten field-injected dependencies of an already constructed BottomMenuPresenter.
 * injectMembers resolves nine of its providers and writes the values straight into the presenter's
 * fields, while the DaoSession provider is stored unresolved. The static inject methods do the
 * actual assignments and are public, so BottomMenuPresenter_Factory reuses them with values it
 * resolved itself; both paths write the same fields in the same order. Because the fields are
 * assigned directly from this class, they must stay non-private and non-final.
 */
package com.galvenor.fluentu.ui.main_flow.bottom_menu;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.GetRecomendationInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomMenuPresenter_MembersInjector implements
    MembersInjector<BottomMenuPresenter> {
  /**
   * Providers are held instead of values, so every injectMembers call asks each one again and may
   * receive a fresh object, depending on how the provider is bound.
   */
  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<DailyGoalInteractor> dailyGoalInteractorProvider;

  private final Provider<GetRecomendationInteractor> recomendationInteractorProvider;

  private final Provider<ITooltipManager> tooltipManagerProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public BottomMenuPresenter_MembersInjector(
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

  /**
   * Returns the injector through its MembersInjector interface; the argument order matches the
   * constructor's.
   */
  public static MembersInjector<BottomMenuPresenter> create(
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<RxBus> rxBusProvider, Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider,
      Provider<GetRecomendationInteractor> recomendationInteractorProvider,
      Provider<ITooltipManager> tooltipManagerProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new BottomMenuPresenter_MembersInjector(syncInteractorProvider, rxBusProvider, daoSessionProvider, imageUrlBuilderProvider, dailyGoalInteractorProvider, recomendationInteractorProvider, tooltipManagerProvider, accessCheckInteractorProvider, settingsInteractorProvider, sharedHelperProvider);
  }

  @Override
  public void injectMembers(BottomMenuPresenter instance) {
    injectSyncInteractor(instance, syncInteractorProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    // Passes the provider itself, so sessions are fetched later, on demand, by presenter code.
    injectDaoSessionProvider(instance, daoSessionProvider);
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    injectDailyGoalInteractor(instance, dailyGoalInteractorProvider.get());
    injectRecomendationInteractor(instance, recomendationInteractorProvider.get());
    injectTooltipManager(instance, tooltipManagerProvider.get());
    injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  /**
   * Plain field write with no null check; a null argument is stored as is.
   */
  public static void injectSyncInteractor(BottomMenuPresenter instance,
      SyncInteractor syncInteractor) {
    instance.syncInteractor = syncInteractor;
  }

  public static void injectRxBus(BottomMenuPresenter instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  /**
   * Stores the provider without calling it; no DaoSession is obtained at injection time.
   */
  public static void injectDaoSessionProvider(BottomMenuPresenter instance,
      Provider<DaoSession> daoSessionProvider) {
    instance.daoSessionProvider = daoSessionProvider;
  }

  public static void injectImageUrlBuilder(BottomMenuPresenter instance,
      ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }

  public static void injectDailyGoalInteractor(BottomMenuPresenter instance,
      DailyGoalInteractor dailyGoalInteractor) {
    instance.dailyGoalInteractor = dailyGoalInteractor;
  }

  public static void injectRecomendationInteractor(BottomMenuPresenter instance,
      GetRecomendationInteractor recomendationInteractor) {
    instance.recomendationInteractor = recomendationInteractor;
  }

  public static void injectTooltipManager(BottomMenuPresenter instance,
      ITooltipManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }

  public static void injectAccessCheckInteractor(BottomMenuPresenter instance,
      IAccessCheckInteractor accessCheckInteractor) {
    instance.accessCheckInteractor = accessCheckInteractor;
  }

  public static void injectSettingsInteractor(BottomMenuPresenter instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectSharedHelper(BottomMenuPresenter instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
