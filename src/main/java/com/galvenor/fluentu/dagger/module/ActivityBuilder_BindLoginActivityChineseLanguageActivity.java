/*
 * Registers LoginActivity for dagger.android injection. Its factory sits in the class-keyed
 * injector map, and each injection builds a subcomponent from LoginModule plus the parent graph,
 * bound to that one LoginActivity instance.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.login_flow.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindLoginActivityChineseLanguageActivity.LoginActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLoginActivityChineseLanguageActivity {
  private ActivityBuilder_BindLoginActivityChineseLanguageActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory factory);

  @Subcomponent(modules = LoginModule.class)
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    /**
     * create(activity) binds the activity itself, so LoginModule providers may take LoginActivity
     * as a parameter.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
