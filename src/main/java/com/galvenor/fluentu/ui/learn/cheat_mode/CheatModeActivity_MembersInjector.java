/*
 * Dagger members injector that sets the cheatModePresenter field of a CheatModeActivity.
 * injectMembers takes the value from the provider at injection time. The static
 * injectCheatModePresenter assigns the field directly, so the field must be visible to this
 * package.
 */
package com.galvenor.fluentu.ui.learn.cheat_mode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheatModeActivity_MembersInjector implements MembersInjector<CheatModeActivity> {
  private final Provider<CheatModePresenter> cheatModePresenterProvider;

  public CheatModeActivity_MembersInjector(Provider<CheatModePresenter> cheatModePresenterProvider) {
    this.cheatModePresenterProvider = cheatModePresenterProvider;
  }

  public static MembersInjector<CheatModeActivity> create(
      Provider<CheatModePresenter> cheatModePresenterProvider) {
    return new CheatModeActivity_MembersInjector(cheatModePresenterProvider);
  }

  @Override
  public void injectMembers(CheatModeActivity instance) {
    // Calls the provider on every injection; whether the same presenter comes back depends on the
    // provider's scope.
    injectCheatModePresenter(instance, cheatModePresenterProvider.get());
  }

  public static void injectCheatModePresenter(CheatModeActivity instance,
      CheatModePresenter cheatModePresenter) {
    instance.cheatModePresenter = cheatModePresenter;
  }
}
