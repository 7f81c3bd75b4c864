/*
 * Registers ChineseLanguageActivity in the dagger.android injector map, backed by a subcomponent
 * that installs SettingsModule on top of the parent component's bindings.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        ActivityBuilder_BindChineseLanguageActivity.ChineseLanguageActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindChineseLanguageActivity {
  private ActivityBuilder_BindChineseLanguageActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChineseLanguageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChineseLanguageActivitySubcomponent.Factory builder);

  /**
   * SettingsModule bindings here resolve against the enclosing component, so anything they need
   * must be reachable from it or from the activity instance.
   */
  @Subcomponent(modules = SettingsModule.class)
  public interface ChineseLanguageActivitySubcomponent
      extends AndroidInjector<ChineseLanguageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChineseLanguageActivity> {}
  }
}
