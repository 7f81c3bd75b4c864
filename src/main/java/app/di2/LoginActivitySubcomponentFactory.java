/*
 * Dagger subcomponent factory whose create binds the passed instance and returns the matching
 * AndroidInjector.
 */
package app.di2;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent.Factory
public interface LoginActivitySubcomponentFactory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(@BindsInstance Object instance);
}
