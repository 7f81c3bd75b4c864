/*
 * Puts the injector factory for InbetweenCourseActivity into the class-keyed map used by
 * dagger.android. Its subcomponent draws on InbetweenModule and on every binding of the installing
 * component.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindInbetweenCourseActivity.InbetweenCourseActivitySubcomponent.class)
public abstract class ActivityBuilder_BindInbetweenCourseActivity {
  private ActivityBuilder_BindInbetweenCourseActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InbetweenCourseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InbetweenCourseActivitySubcomponent.Factory factory);

  @Subcomponent(modules = InbetweenModule.class)
  public interface InbetweenCourseActivitySubcomponent extends AndroidInjector<InbetweenCourseActivity> {
    /**
     * create(activity) binds the activity instance itself, so InbetweenModule providers can depend
     * on InbetweenCourseActivity directly.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InbetweenCourseActivity> {}
  }
}
