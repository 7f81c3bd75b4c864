/*
 * Maps CheatModeActivity to an injector factory whose subcomponent installs CheatModeModule, so
 * dagger.android can inject that activity's fields.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindCheatModeActivity.CheatModeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCheatModeActivity {
  /**
   * The private constructor keeps the class from being created; it is only read for its
   * annotations.
   */
  private ActivityBuilder_BindCheatModeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CheatModeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CheatModeActivitySubcomponent.Factory builder);

  @Subcomponent(modules = CheatModeModule.class)
  public interface CheatModeActivitySubcomponent extends AndroidInjector<CheatModeActivity> {
    /**
     * Each create call builds a fresh subcomponent, so nothing held by one activity's subcomponent
     * is reused by the next.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheatModeActivity> {}
  }
}
