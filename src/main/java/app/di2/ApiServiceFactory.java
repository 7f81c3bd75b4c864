package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.recommend.RecommenderClient;

/**
 * Builds a RecommenderClient from NetworkModule with no dependencies.
 */
public final class ApiServiceFactory implements Factory {

  public final NetworkModule module;

  public ApiServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    RecommenderClient client = module.provideRecommender();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
