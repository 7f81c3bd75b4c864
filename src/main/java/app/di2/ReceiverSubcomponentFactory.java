/*
 * Dagger subcomponent factory: create binds the given object into a new subcomponent and returns
 * its raw AndroidInjector.
 */
package app.di2;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent.Factory
public interface ReceiverSubcomponentFactory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(@BindsInstance Object o);
}
