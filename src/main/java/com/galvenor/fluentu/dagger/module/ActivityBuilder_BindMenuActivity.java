/*
 * Adds MenuActivity to dagger.android's class-keyed injector map. Each injection builds a
 * subcomponent from SyncModule and the installing component's bindings.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMenuActivity.MenuActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMenuActivity {
  /**
   * The constructor is private; Dagger reads only the annotations and never needs an instance of
   * this class.
   */
  private ActivityBuilder_BindMenuActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MenuActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MenuActivitySubcomponent.Factory factory);

  @Subcomponent(modules = SyncModule.class)
  public interface MenuActivitySubcomponent extends AndroidInjector<MenuActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MenuActivity> {}
  }
}
