/*
 * Registers PlayerBaseActivity for injection. The factory is mapped under
 * PlayerBaseActivity.class, and its subcomponent takes bindings from YoutubeModule and the parent
 * graph.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindPlayerBaseActivity.PlayerBaseActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPlayerBaseActivity {
  private ActivityBuilder_BindPlayerBaseActivity() {}

  /**
   * The lookup matches the exact runtime class and does not fall back to superclasses, so an
   * activity extending PlayerBaseActivity is not injected through this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PlayerBaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlayerBaseActivitySubcomponent.Factory factory);

  @Subcomponent(modules = YoutubeModule.class)
  public interface PlayerBaseActivitySubcomponent extends AndroidInjector<PlayerBaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlayerBaseActivity> {}
  }
}
