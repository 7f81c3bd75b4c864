/*
 * Exposes NetworkModule.resetImageBuilder to Dagger as a Boolean binding. get() calls the module
 * each time with no caching, and the static method turns a null result into a
 * NullPointerException.
 */
package com.galvenor.fluentu.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ResetImageBuilderFactory implements Factory<Boolean> {
  private final NetworkModule module;

  public NetworkModule_ResetImageBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return resetImageBuilder(module);
  }

  public static NetworkModule_ResetImageBuilderFactory create(NetworkModule module) {
    return new NetworkModule_ResetImageBuilderFactory(module);
  }

  public static Boolean resetImageBuilder(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.resetImageBuilder());
  }
}
