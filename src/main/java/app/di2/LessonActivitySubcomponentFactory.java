/*
 * Dagger subcomponent factory: create binds the given object into the subcomponent and returns its
 * injector.
 */
package app.di2;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent.Factory
public interface LessonActivitySubcomponentFactory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(@BindsInstance Object instance);
}
