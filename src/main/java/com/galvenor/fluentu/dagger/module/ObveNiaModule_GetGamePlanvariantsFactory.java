/*
 * Turns the module's asset-parsing method into a Factory. get() takes a Context from its provider
 * and passes it to the static method, which calls the module and throws if the result is null.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class ObveNiaModule_GetGamePlanvariantsFactory
    implements Factory<Map<Integer, List<int[]>>> {
  private final ObveNiaModule module;

  private final Provider<Context> contextProvider;

  public ObveNiaModule_GetGamePlanvariantsFactory(
      ObveNiaModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Map<Integer, List<int[]>> get() {
    return getGamePlanvariants(module, contextProvider.get());
  }

  public static ObveNiaModule_GetGamePlanvariantsFactory create(
      ObveNiaModule module, Provider<Context> contextProvider) {
    return new ObveNiaModule_GetGamePlanvariantsFactory(module, contextProvider);
  }

  public static Map<Integer, List<int[]>> getGamePlanvariants(
      ObveNiaModule instance, Context context) {
    // On a failed asset read the module returns null, so this check throws NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.getGamePlanvariants(context));
  }
}
