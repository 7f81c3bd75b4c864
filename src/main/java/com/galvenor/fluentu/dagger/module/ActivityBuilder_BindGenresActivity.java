/*
 * Lets SelectGenresActivity be field-injected through dagger.android. The @Binds method puts its
 * subcomponent factory into the map keyed by SelectGenresActivity.class, and the subcomponent
 * draws its dependencies from BrowseModule.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.signup_flow.genres.SelectGenresActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindGenresActivity.SelectGenresActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGenresActivity {
  private ActivityBuilder_BindGenresActivity() {}

  /**
   * The lookup uses the object's exact runtime class, so only SelectGenresActivity itself matches
   * this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectGenresActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectGenresActivitySubcomponent.Factory factory);

  @Subcomponent(modules = BrowseModule.class)
  public interface SelectGenresActivitySubcomponent extends AndroidInjector<SelectGenresActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectGenresActivity> {}
  }
}
