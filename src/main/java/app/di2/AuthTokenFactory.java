package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the String returned by NetworkModule.provideRevision.
 */
public final class AuthTokenFactory implements Factory {

  public final NetworkModule module;

  public AuthTokenFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    String revision = module.provideRevision();
    Preconditions.checkNotNullFromProvides(revision);
    return revision;
  }
}
