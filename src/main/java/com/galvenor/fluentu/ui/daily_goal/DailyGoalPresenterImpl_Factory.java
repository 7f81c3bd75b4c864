/*
 * Dagger factory that builds DailyGoalPresenterImpl from eight providers, one per constructor
 * argument. A component keeps one factory made by create and calls get whenever it needs a
 * presenter. newInstance holds the single constructor call and can also be used directly with
 * already resolved values. Each get call builds a new presenter.
 */
package com.galvenor.fluentu.ui.daily_goal;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.repository.INextContentRepository;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DailyGoalPresenterImpl_Factory implements Factory<DailyGoalPresenterImpl> {
  // One provider per presenter constructor parameter, in the same order; they are stored
  // unresolved and only asked for values inside get.
  private final Provider<DailyGoalInteractor> dailyGoalInteractorProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ObveNiaManager> obveNiaManagerProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<ILearnProgressUtil> learnProgressUtilProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<INextContentRepository> nextContentRepositoryProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  // The providers are only stored here; none is called, so building the factory creates no
  // dependency.
  public DailyGoalPresenterImpl_Factory(
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<ILearnProgressUtil> learnProgressUtilProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<INextContentRepository> nextContentRepositoryProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    this.dailyGoalInteractorProvider = dailyGoalInteractorProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.obveNiaManagerProvider = obveNiaManagerProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.learnProgressUtilProvider = learnProgressUtilProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.nextContentRepositoryProvider = nextContentRepositoryProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  // Each call resolves the non-lazy providers again, so every new presenter receives whatever
  // those providers return at that moment.
  @Override
  public DailyGoalPresenterImpl get() {
    // DaoSession and ObveNiaManager are wrapped with DoubleCheck.lazy. The presenter gets them on
    // first use, and each wrapper caches its instance, but only within this one presenter. The
    // other dependencies are resolved right away when the presenter is created.
    return newInstance(dailyGoalInteractorProvider.get(), DoubleCheck.lazy(daoSessionProvider), DoubleCheck.lazy(obveNiaManagerProvider), accessCheckInteractorProvider.get(), learnProgressUtilProvider.get(), sharedHelperProvider.get(), nextContentRepositoryProvider.get(), imageUrlBuilderProvider.get());
  }

  // Static entry point that only forwards to the constructor, with the same argument order as the
  // presenter's constructor.
  public static DailyGoalPresenterImpl_Factory create(
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<ILearnProgressUtil> learnProgressUtilProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<INextContentRepository> nextContentRepositoryProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    return new DailyGoalPresenterImpl_Factory(dailyGoalInteractorProvider, daoSessionProvider, obveNiaManagerProvider, accessCheckInteractorProvider, learnProgressUtilProvider, sharedHelperProvider, nextContentRepositoryProvider, imageUrlBuilderProvider);
  }

  // Takes resolved instances, except the two Lazy wrappers, and passes them in order to the
  // presenter constructor; every call returns a new presenter.
  public static DailyGoalPresenterImpl newInstance(
      DailyGoalInteractor dailyGoalInteractor, Lazy<DaoSession> daoSession,
      Lazy<ObveNiaManager> obveNiaManager, IAccessCheckInteractor accessCheckInteractor,
      ILearnProgressUtil learnProgressUtil, SharedHelper sharedHelper,
      INextContentRepository nextContentRepository, ImageUrlBuilder imageUrlBuilder) {
    return new DailyGoalPresenterImpl(dailyGoalInteractor, daoSession, obveNiaManager, accessCheckInteractor, learnProgressUtil, sharedHelper, nextContentRepository, imageUrlBuilder);
  }
}
