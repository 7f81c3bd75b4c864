package app.di2;

import recommender.RecommenderClient;

/**
 * Builds a RecommenderClient from NetworkModule with no dependencies.
 */
public final class ApiServiceFactory implements vu.b_2 {

  public final NetworkModule module;

  public ApiServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    RecommenderClient client = module.provideRecommender();
    vu.e_2.e(client);
    return client;
  }
}
