/*
 * Makes PopularContentActivity injectable through dagger.android. Its subcomponent factory is
 * mapped under the activity's class, and each injection builds a subcomponent from SettingsModule
 * plus the installing component, bound to that single instance.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.signup_flow.rec_content.PopularContentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindPopularContentActivity.PopularContentActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPopularContentActivity {
  private ActivityBuilder_BindPopularContentActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PopularContentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PopularContentActivitySubcomponent.Factory factory);

  @Subcomponent(modules = SettingsModule.class)
  public interface PopularContentActivitySubcomponent extends AndroidInjector<PopularContentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PopularContentActivity> {}
  }
}
