/*
 * Dagger factory whose get() builds a new LangsInteractor each time from the LangsRepository its
 * provider supplies; newInstance builds one from a repository already in hand.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.repository.LangsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LangsInteractor_Factory implements Factory<LangsInteractor> {
  private final Provider<LangsRepository> repositoryProvider;

  public LangsInteractor_Factory(Provider<LangsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LangsInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static LangsInteractor_Factory create(Provider<LangsRepository> repositoryProvider) {
    return new LangsInteractor_Factory(repositoryProvider);
  }

  public static LangsInteractor newInstance(LangsRepository repository) {
    return new LangsInteractor(repository);
  }
}
