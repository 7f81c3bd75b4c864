/*
 * Creates a VocabDataSource for Dagger by resolving its single interactor provider on each get
 * call, so each call yields a new data source.
 */
package com.galvenor.fluentu.datasource.impl;

import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VocabDataSource_Factory implements Factory<VocabDataSource> {
  private final Provider<UserVocabRFRInteractor> vocabIntercatorProvider;

  public VocabDataSource_Factory(Provider<UserVocabRFRInteractor> vocabIntercatorProvider) {
    this.vocabIntercatorProvider = vocabIntercatorProvider;
  }

  @Override
  public VocabDataSource get() {
    // Whether the interactor is the same object on each call depends on how its provider is bound.
    return newInstance(vocabIntercatorProvider.get());
  }

  public static VocabDataSource_Factory create(
      Provider<UserVocabRFRInteractor> vocabIntercatorProvider) {
    return new VocabDataSource_Factory(vocabIntercatorProvider);
  }

  /**
   * Static construction path used by get, also usable without a factory.
   */
  public static VocabDataSource newInstance(UserVocabRFRInteractor vocabIntercator) {
    return new VocabDataSource(vocabIntercator);
  }
}
