/*
 * Sets the analytics manager field of a SelectLanguageActivity: injectMembers takes one instance
 * from the stored provider and passes it to the static injectAnaliticManager, which assigns the
 * field directly.
 */
package com.galvenor.fluentu.ui.signup_flow.select_lang;

import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLanguageActivity_MembersInjector
    implements MembersInjector<SelectLanguageActivity> {
  private final Provider<IAnaliticManager> analiticManagerProvider;

  public SelectLanguageActivity_MembersInjector(
      Provider<IAnaliticManager> analiticManagerProvider) {
    this.analiticManagerProvider = analiticManagerProvider;
  }

  public static MembersInjector<SelectLanguageActivity> create(
      Provider<IAnaliticManager> analiticManagerProvider) {
    return new SelectLanguageActivity_MembersInjector(analiticManagerProvider);
  }

  @Override
  public void injectMembers(SelectLanguageActivity instance) {
    // The field stays unset until this runs, so the activity must be injected before it uses
    // analiticManager.
    injectAnaliticManager(instance, analiticManagerProvider.get());
  }

  public static void injectAnaliticManager(SelectLanguageActivity instance,
      IAnaliticManager analiticManager) {
    instance.analiticManager = analiticManager;
  }
}
