/*
 * Dagger subcomponent factory; create binds the passed object and returns an AndroidInjector.
 */
package app.di2;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent.Factory
public interface SubcomponentFactory1 extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object object);

}
