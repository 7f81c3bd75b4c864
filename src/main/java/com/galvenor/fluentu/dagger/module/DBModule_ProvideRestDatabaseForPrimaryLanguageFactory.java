/*
 * A Dagger factory for the @Named("ResetDataBase") boolean. Each get() runs the module's reset,
 * closing the database and clearing its cached stack.
 */
package com.galvenor.fluentu.dagger.module;

import dagger.internal.Factory;

public final class DBModule_ProvideRestDatabaseForPrimaryLanguageFactory implements Factory<Boolean> {
  private final DBModule module;

  public DBModule_ProvideRestDatabaseForPrimaryLanguageFactory(DBModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideRestDatabaseForPrimaryLanguage(module);
  }

  public static DBModule_ProvideRestDatabaseForPrimaryLanguageFactory create(DBModule module) {
    return new DBModule_ProvideRestDatabaseForPrimaryLanguageFactory(module);
  }

  public static boolean provideRestDatabaseForPrimaryLanguage(DBModule instance) {
    // There is no null check because the module returns a primitive boolean. Each injection of
    // this binding performs another reset.
    return instance.provideRestDatabaseForPrimaryLanguage();
  }
}
