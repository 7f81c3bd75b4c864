package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.content.audio.FlashcardListRepository;

import data.api.UserStatus;

import rating.RatingInteractor;

import javax.inject.Provider;

import com.galvenor.fluentu.db.dao.DaoSession;

/**
 * Builds a FlashcardListRepository through ServiceModule.provideCacheStore on every get call.
 */
public final class ProgressFactory implements Factory {

  public final ServiceModule module;
  public final Provider<DaoSession> sessionProvider;
  public final Provider<RatingInteractor> listProvider;
  public final Provider<UserStatus> userProvider;

  public ProgressFactory(
      ServiceModule module, Provider<DaoSession> sessionProvider, Provider<RatingInteractor> listProvider, Provider<UserStatus> userProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.listProvider = listProvider;
    this.userProvider = userProvider;
  }

  @Override
  public final Object get() {
    // The DaoSession provider goes in unresolved; the RatingInteractor and UserStatus are fetched
    // now.
    FlashcardListRepository repository = module.provideCacheStore(sessionProvider, listProvider.get(), userProvider.get());
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
