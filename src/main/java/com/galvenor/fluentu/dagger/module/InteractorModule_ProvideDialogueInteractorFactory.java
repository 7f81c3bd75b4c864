/*
 * Creates an IDialogueInteractor from the InteractorModule using only a DaoSession provider, which
 * is passed through unresolved. get() therefore queries no provider itself; it only calls the
 * module through the static helper, which rejects a null result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.IDialogueInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideDialogueInteractorFactory implements Factory<IDialogueInteractor> {
  private final InteractorModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public InteractorModule_ProvideDialogueInteractorFactory(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public IDialogueInteractor get() {
    return provideDialogueInteractor(module, daoSessionProvider);
  }

  public static InteractorModule_ProvideDialogueInteractorFactory create(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new InteractorModule_ProvideDialogueInteractorFactory(module, daoSessionProvider);
  }

  public static IDialogueInteractor provideDialogueInteractor(InteractorModule instance, Provider<DaoSession> daoSession) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogueInteractor(daoSession));
  }
}
