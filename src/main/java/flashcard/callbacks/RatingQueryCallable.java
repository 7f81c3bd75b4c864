/*
 * Loads from the local database every rating row whose entity is the presenter's current flashcard
 * and whose type is "flashcard".
 */
package flashcard.callbacks;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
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
    // Runs inside Single.fromCallable on the io scheduler from loadRatings, so flashcardId must
    // already be set; when nothing matches, the result is an empty list.
    QueryBuilder builder = presenter.daoSession.get().getFuRatingDao().queryBuilder();
    WhereCondition entityCondition = FuRatingDao.Properties.EntityF.eq(presenter.flashcardId);
    WhereCondition[] typeConditions = {FuRatingDao.Properties.Type.eq("flashcard")};
    builder.where(entityCondition, typeConditions);
    return builder.list();
  }
}
