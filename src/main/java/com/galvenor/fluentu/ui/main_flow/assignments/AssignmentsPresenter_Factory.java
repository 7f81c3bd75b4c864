/*
 * Builds AssignmentsPresenter instances for dependency injection. It keeps one provider per
 * constructor argument. On each get call it pulls a value from every provider and passes them to
 * the constructor in this order: interactor, DAO session, progress interactor, bus, access-check
 * interactor, shared helper. create only wraps the providers, and newInstance builds a presenter
 * from values already at hand.
 */
package com.galvenor.fluentu.ui.main_flow.assignments;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAssignmentsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentsPresenter_Factory implements Factory<AssignmentsPresenter> {
  /**
   * Providers are stored unresolved; nothing is obtained from them until get is called.
   */
  private final Provider<IAssignmentsInteractor> assignmentsInteractorProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ProgressInteractor> progressInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public AssignmentsPresenter_Factory(
      Provider<IAssignmentsInteractor> assignmentsInteractorProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.assignmentsInteractorProvider = assignmentsInteractorProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.progressInteractorProvider = progressInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public AssignmentsPresenter get() {
    // Each call constructs a new presenter. Whether its dependencies are shared instances depends
    // on what the providers return.
    return newInstance(
        assignmentsInteractorProvider.get(),
        daoSessionProvider.get(),
        progressInteractorProvider.get(),
        rxBusProvider.get(),
        accessCheckInteractorProvider.get(),
        sharedHelperProvider.get());
  }

  /**
   * Static entry point that only stores the providers; no dependency is resolved here.
   */
  public static AssignmentsPresenter_Factory create(
      Provider<IAssignmentsInteractor> assignmentsInteractorProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new AssignmentsPresenter_Factory(
        assignmentsInteractorProvider,
        daoSessionProvider,
        progressInteractorProvider,
        rxBusProvider,
        accessCheckInteractorProvider,
        sharedHelperProvider);
  }

  /**
   * Calls the constructor directly, so the argument order must match AssignmentsPresenter's
   * parameter list.
   */
  public static AssignmentsPresenter newInstance(
      IAssignmentsInteractor interactor,
      DaoSession daoSession,
      ProgressInteractor progressInteractor,
      RxBus rxBus,
      IAccessCheckInteractor accessCheckInteractor,
      SharedHelper sharedHelper) {
    return new AssignmentsPresenter(
        interactor, daoSession, progressInteractor, rxBus, accessCheckInteractor, sharedHelper);
  }
}
