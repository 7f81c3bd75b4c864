/*
 * Dagger members injector for AudioPlayerFragment. It holds one provider for each injected field,
 * and in injectMembers it takes a value from each provider and writes it into the fragment's
 * presenter, tooltipManager and sharedHelper fields.
 */
package com.galvenor.fluentu.ui.audio_player;

import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlayerFragment_MembersInjector
    implements MembersInjector<AudioPlayerFragment> {
  private final Provider<AudioContentPresenter> presenterProvider;

  private final Provider<ITooltipManager> tooltipManagerProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public AudioPlayerFragment_MembersInjector(Provider<AudioContentPresenter> presenterProvider,
      Provider<ITooltipManager> tooltipManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.tooltipManagerProvider = tooltipManagerProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  /**
   * Static factory that wraps the three providers in a new injector.
   */
  public static MembersInjector<AudioPlayerFragment> create(
      Provider<AudioContentPresenter> presenterProvider,
      Provider<ITooltipManager> tooltipManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new AudioPlayerFragment_MembersInjector(presenterProvider,
        tooltipManagerProvider,
        sharedHelperProvider);
  }

  @Override
  public void injectMembers(AudioPlayerFragment instance) {
    // Each provider is queried at injection time, not at construction, so the fragment gets
    // whatever instance the provider yields at that moment.
    injectPresenter(instance, presenterProvider.get());
    injectTooltipManager(instance, tooltipManagerProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  /**
   * The static helpers write the fields directly, so those fields must be accessible from this
   * package.
   */
  public static void injectPresenter(AudioPlayerFragment instance,
      AudioContentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTooltipManager(AudioPlayerFragment instance,
      ITooltipManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }

  public static void injectSharedHelper(AudioPlayerFragment instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
