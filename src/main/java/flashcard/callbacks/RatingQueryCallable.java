package flashcard.callbacks;

import com.galvenor.fluentu.db.dao.FuRatingDao;

import java.util.concurrent.Callable;

/**
 * Queries the rating of current flashcard
 */
public final class RatingQueryCallable implements Callable {

  public final FlashcardPresenter presenter;

  public RatingQueryCallable(FlashcardPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Object call() {
    // Builds a query for ratings whose entity is this flashcard and whose type is "flashcard".
    z00.h_2 builder = presenter.daoSession.get().getFuRatingDao().queryBuilder();
    z00.j_2.b_2 entityCondition = FuRatingDao.Properties.EntityF.a(presenter.flashcardId);
    z00.j_2[] typeConditions = {FuRatingDao.Properties.Type.a("flashcard")};
    builder.a.a(entityCondition, typeConditions);
    // Reads flashcardId when the query runs, so that value must be set before it is subscribed.
    return builder.g();
  }
}
