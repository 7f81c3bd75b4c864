/*
 * Gives CheatModeDetailActivity its own injector subcomponent with CheatModeModule, sharing that
 * module with CheatModeActivity but not its subcomponent instance.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        ActivityBuilder_BindCheatModeDetailActivity.CheatModeDetailActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindCheatModeDetailActivity {
  private ActivityBuilder_BindCheatModeDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CheatModeDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CheatModeDetailActivitySubcomponent.Factory builder);

  @Subcomponent(modules = CheatModeModule.class)
  public interface CheatModeDetailActivitySubcomponent
      extends AndroidInjector<CheatModeDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheatModeDetailActivity> {}
  }
}
