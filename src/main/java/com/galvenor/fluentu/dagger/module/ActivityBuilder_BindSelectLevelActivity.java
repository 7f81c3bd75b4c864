/*
 * Makes SelectLevelActivity injectable through dagger.android. Its subcomponent factory is stored
 * under SelectLevelActivity.class, and the subcomponent combines SettingsModule with the parent
 * graph's bindings.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSelectLevelActivity.SelectLevelActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSelectLevelActivity {
  private ActivityBuilder_BindSelectLevelActivity() {}

  /**
   * The lookup is by exact runtime class, so only SelectLevelActivity itself, and no subclass,
   * uses this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectLevelActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectLevelActivitySubcomponent.Factory factory);

  @Subcomponent(modules = SettingsModule.class)
  public interface SelectLevelActivitySubcomponent extends AndroidInjector<SelectLevelActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectLevelActivity> {}
  }
}
