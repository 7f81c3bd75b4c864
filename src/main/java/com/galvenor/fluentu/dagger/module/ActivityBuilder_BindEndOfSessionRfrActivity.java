/*
 * Registers how EndOfSessionRfrActivity gets injected. The factory below goes into the class-keyed
 * injector map. When the activity asks for injection, a subcomponent is created for it and fills
 * its fields from LearnModeModule and the installing component.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindEndOfSessionRfrActivity.EndOfSessionRfrActivitySubcomponent.class)
public abstract class ActivityBuilder_BindEndOfSessionRfrActivity {
  private ActivityBuilder_BindEndOfSessionRfrActivity() {}

  /**
   * The key is the exact class, so a subclass of EndOfSessionRfrActivity finds no entry here.
   */
  @Binds
  @IntoMap
  @ClassKey(EndOfSessionRfrActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EndOfSessionRfrActivitySubcomponent.Factory factory);

  @Subcomponent(modules = LearnModeModule.class)
  public interface EndOfSessionRfrActivitySubcomponent extends AndroidInjector<EndOfSessionRfrActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EndOfSessionRfrActivity> {}
  }
}
