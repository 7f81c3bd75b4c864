package app.di2;

/**
 * Provides the String returned by NetworkModule.provideRevision.
 */
public final class AuthTokenFactory implements vu.b_2 {

  public final NetworkModule module;

  public AuthTokenFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    String revision = module.provideRevision();
    vu.e_2.e(revision);
    return revision;
  }
}
