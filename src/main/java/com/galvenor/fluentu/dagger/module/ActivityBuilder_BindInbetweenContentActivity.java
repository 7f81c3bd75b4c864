/*
 * Registers InbetweenContentActivity for dagger.android injection, with a subcomponent built on
 * InbetweenModule. When the activity asks for injection, DispatchingAndroidInjector finds the
 * factory under the activity's class, creates a subcomponent for that one instance and injects it.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindInbetweenContentActivity.InbetweenContentActivitySubcomponent.class)
public abstract class ActivityBuilder_BindInbetweenContentActivity {
  private ActivityBuilder_BindInbetweenContentActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InbetweenContentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InbetweenContentActivitySubcomponent.Factory factory);

  /**
   * The new subcomponent is built per injected instance, so objects created from its bindings are
   * not shared with another InbetweenContentActivity.
   */
  @Subcomponent(modules = InbetweenModule.class)
  public interface InbetweenContentActivitySubcomponent extends AndroidInjector<InbetweenContentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InbetweenContentActivity> {}
  }
}
