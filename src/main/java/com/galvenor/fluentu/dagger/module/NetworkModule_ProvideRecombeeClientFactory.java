/*
 * Gives Dagger the RecombeeClient with no inputs besides the module. Each get() calls
 * NetworkModule.provideRecombeeClient, which builds a new client, and a null result is rejected.
 */
package com.galvenor.fluentu.dagger.module;

import com.recombee.api_client.RecombeeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideRecombeeClientFactory implements Factory<RecombeeClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideRecombeeClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RecombeeClient get() {
    return provideRecombeeClient(module);
  }

  public static NetworkModule_ProvideRecombeeClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRecombeeClientFactory(module);
  }

  public static RecombeeClient provideRecombeeClient(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecombeeClient());
  }
}
