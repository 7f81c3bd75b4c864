/*
 * Supplies the injector for HelpActivity. Dagger implements the abstract @Binds method, so the
 * subcomponent factory lands in the class-keyed injector map, and injection draws on
 * SettingsModule plus the parent graph.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.settings.help.HelpActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindHelpActivity.HelpActivitySubcomponent.class)
public abstract class ActivityBuilder_BindHelpActivity {
  private ActivityBuilder_BindHelpActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HelpActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HelpActivitySubcomponent.Factory factory);

  @Subcomponent(modules = SettingsModule.class)
  public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpActivity> {}
  }
}
