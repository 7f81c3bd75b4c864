/*
 * Registers the injector for InbetweenRfrSetActivity. The @Binds method stores its subcomponent
 * factory in the class-keyed map that dagger.android reads. The subcomponent installs
 * InbetweenModule and can also use every binding of the installing component.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity.InbetweenRfrSetActivitySubcomponent.class)
public abstract class ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity {
  private ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InbetweenRfrSetActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InbetweenRfrSetActivitySubcomponent.Factory factory);

  @Subcomponent(modules = InbetweenModule.class)
  public interface InbetweenRfrSetActivitySubcomponent extends AndroidInjector<InbetweenRfrSetActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InbetweenRfrSetActivity> {}
  }
}
