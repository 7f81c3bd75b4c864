/*
 * Dagger members injector that sets the speechFacade field of a SettingsSoundActivity.
 * injectMembers takes one SpeechFacade from the provider held since construction and passes it to
 * the static injectSpeechFacade. That method writes the field directly, so the field must stay
 * visible within this package.
 */
package com.galvenor.fluentu.ui.settings;

import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSoundActivity_MembersInjector implements MembersInjector<SettingsSoundActivity> {
  private final Provider<SpeechFacade> speechFacadeProvider;

  public SettingsSoundActivity_MembersInjector(Provider<SpeechFacade> speechFacadeProvider) {
    this.speechFacadeProvider = speechFacadeProvider;
  }

  public static MembersInjector<SettingsSoundActivity> create(
      Provider<SpeechFacade> speechFacadeProvider) {
    return new SettingsSoundActivity_MembersInjector(speechFacadeProvider);
  }

  @Override
  public void injectMembers(SettingsSoundActivity instance) {
    injectSpeechFacade(instance, speechFacadeProvider.get());
  }

  public static void injectSpeechFacade(
      SettingsSoundActivity instance, SpeechFacade speechFacade) {
    instance.speechFacade = speechFacade;
  }
}
