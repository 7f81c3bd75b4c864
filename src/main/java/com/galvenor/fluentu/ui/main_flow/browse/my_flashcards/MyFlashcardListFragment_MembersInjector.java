/*
 * Fills the two injectable fields of MyFlashcardListFragment for Dagger. The injector keeps one
 * Provider per field, and injectMembers asks each provider for a value and writes it straight into
 * the fragment. The static inject methods set a single field from a value already in hand.
 */
package com.galvenor.fluentu.ui.main_flow.browse.my_flashcards;

import com.galvenor.fluentu.ui.main_flow.browse.recently_used.RecentlyUsedListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFlashcardListFragment_MembersInjector implements MembersInjector<MyFlashcardListFragment> {
  /**
   * Kept for the injector's lifetime; get() is called once per injected fragment, so whether
   * fragments share an instance depends on how the provider is bound.
   */
  private final Provider<RecentlyUsedListAdapter> recentlyUsedListAdapterProvider;

  private final Provider<MyFlashcardListPresenter> presenterProvider;

  public MyFlashcardListFragment_MembersInjector(
      Provider<RecentlyUsedListAdapter> recentlyUsedListAdapterProvider,
      Provider<MyFlashcardListPresenter> presenterProvider) {
    this.recentlyUsedListAdapterProvider = recentlyUsedListAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFlashcardListFragment> create(
      Provider<RecentlyUsedListAdapter> recentlyUsedListAdapterProvider,
      Provider<MyFlashcardListPresenter> presenterProvider) {
    return new MyFlashcardListFragment_MembersInjector(recentlyUsedListAdapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyFlashcardListFragment instance) {
    // The adapter is assigned before the presenter; a null provider is not checked when stored and
    // fails here on get().
    instance.recentlyUsedListAdapter = recentlyUsedListAdapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectRecentlyUsedListAdapter(MyFlashcardListFragment instance, RecentlyUsedListAdapter recentlyUsedListAdapter) {
    instance.recentlyUsedListAdapter = recentlyUsedListAdapter;
  }

  public static void injectPresenter(MyFlashcardListFragment instance, MyFlashcardListPresenter presenter) {
    instance.presenter = presenter;
  }
}
