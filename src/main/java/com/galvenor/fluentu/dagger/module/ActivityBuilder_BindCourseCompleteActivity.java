/*
 * Registers CourseCompleteActivity for dagger.android, using a subcomponent that installs
 * ContentCompleteModule, the same module the ContentCompleteActivity injector uses.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        ActivityBuilder_BindCourseCompleteActivity.CourseCompleteActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindCourseCompleteActivity {
  private ActivityBuilder_BindCourseCompleteActivity() {}

  /**
   * The entry is keyed by CourseCompleteActivity.class, and lookup uses the exact runtime class,
   * so a subclass would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CourseCompleteActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CourseCompleteActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ContentCompleteModule.class)
  public interface CourseCompleteActivitySubcomponent
      extends AndroidInjector<CourseCompleteActivity> {
    /**
     * One subcomponent is built per injection call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CourseCompleteActivity> {}
  }
}
