/*
 * Fills the presenter field of an AddWordDialogFragment. create and the constructor keep a
 * Provider, injectMembers asks it for one IAddWordPresenter on each call, and it hands that to
 * injectPresenter, which can also be called alone with a presenter already in hand.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word.view;

import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.IAddWordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWordDialogFragment_MembersInjector implements MembersInjector<AddWordDialogFragment> {
  private final Provider<IAddWordPresenter> presenterProvider;

  public AddWordDialogFragment_MembersInjector(
      Provider<IAddWordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddWordDialogFragment> create(
      Provider<IAddWordPresenter> presenterProvider) {
    return new AddWordDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddWordDialogFragment instance) {
    // Calls get() again on every injection, so the fragment gets whatever the Provider's binding
    // supplies at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddWordDialogFragment instance,
      IAddWordPresenter presenter) {
    // Writes the field directly, so presenter must be reachable from this package.
    instance.presenter = presenter;
  }
}
