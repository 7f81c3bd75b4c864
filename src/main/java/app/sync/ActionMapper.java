/*
 * Lets one class serve as an RxJava Function or Consumer, with the behaviour picked by the kind
 * number fixed at construction. accept mostly reports errors, while apply maps values: it swaps
 * errors for fallback results, turns database entities into network or view models, pulls out ids
 * and expands lists into Observables. Each caller must pass the input type its kind expects, or
 * the cast inside that case throws ClassCastException.
 */
package app.sync;

import androidx.core.util.Pair;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import timber.log.Timber;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.db.dao.FuCourseEntity;
import com.galvenor.fluentu.db.dao.FuRating;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.interactors.model.RatingSimpleModel;
import com.galvenor.fluentu.net.models.BaseResponse;
import com.galvenor.fluentu.net.models.VocabModel;
import com.galvenor.fluentu.utils.game.plan.items.GameItemsBuilder;

import app.study.StudyCard;
import app.stats.ProgressBar2;

import java.util.List;

public final class ActionMapper implements Function, Consumer {
  /**
   * The same kind means different things in accept and apply; for example, kind 3 logs through
   * Timber in accept but converts a FuRating in apply.
   */
  public final int kind;

  public ActionMapper(int kind) {
    this.kind = kind;
  }

  /**
   * Most kinds here report a Throwable by printing it, passing it to Timber.e, or both; kinds 6
   * and 8 ignore their input.
   */
  @Override
  public final void accept(Object o) {
    // A kind above 9, or a negative kind, takes the default branch and is handled as a Throwable
    // that is both printed and logged.
    switch (kind) {
      case 0:
        {
          Throwable e = (Throwable) o;
          e.printStackTrace();
          Timber.e(e);
          return;
        }
      case 1:
        {
          Throwable e = (Throwable) o;
          e.printStackTrace();
          Timber.e(e);
          return;
        }
      case 2:
        ((Throwable) o).printStackTrace();
        return;
      case 3:
        Timber.e((Throwable) o);
        return;
      case 4:
        ((Throwable) o).printStackTrace();
        return;
      case 5:
        Timber.e((Throwable) o);
        return;
      case 6:
        // The response is not needed
        return;
      case 7:
        ((Throwable) o).printStackTrace();
        return;
      case 8:
        // The response is not needed
        return;
      // Kind 9 expects an FDefinition rather than an error, and clears its example list in place.
      case 9:
        ((FDefinition) o).resetFExampleList();
        return;
      default:
        {
          Throwable e = (Throwable) o;
          e.printStackTrace();
          Timber.e(e);
          return;
        }
    }
  }

  @Override
  public final Object apply(Object o) {
    // A kind above 10, or a negative kind, takes the default branch, which takes a List and emits
    // its elements one by one.
    switch (kind) {
      // Kind 0 swaps an error for Boolean.FALSE, so the stream yields a value instead of failing.
      case 0:
        ((Throwable) o).printStackTrace();
        return Boolean.FALSE;
      case 1:
        return "";
      case 2:
        {
          Throwable e = (Throwable) o;
          e.printStackTrace();
          Timber.d("Error in content engaged send");
          // The empty BaseResponse stands in for the failed send's result after the error is
          // logged.
          return new BaseResponse();
        }
      case 3:
        {
          FuRating rating = (FuRating) o;
          // The entity field is a String parsed as a long, so a non-numeric value throws
          // NumberFormatException; count and rated are cut to int and avg is narrowed to float.
          long entityId = Long.parseLong(rating.getEntityF());
          Number count = rating.getCount();
          Number avg = rating.getAvg();
          String comment = rating.getComment();
          Number rated = rating.getRated();
          return new RatingSimpleModel(entityId, count.intValue(), avg.floatValue(), comment, rated.intValue());
        }
      case 4:
        return ((FWord) o).getCaption();
      case 5:
        {
          FuVocab vocab = (FuVocab) o;
          // Every VocabModel field is filled as text through String.valueOf, so a numeric id such
          // as 42 becomes "42".
          VocabModel model = new VocabModel();
          model.contentId = String.valueOf(vocab.getContentId());
          model.captionId = String.valueOf(vocab.getCaptionId());
          model.definitionId = String.valueOf(vocab.getDefinitionId());
          model.dateAdded = String.valueOf(vocab.getAddDate());
          model.dateAdded = String.valueOf(vocab.getAddDate());
          model.isVisible = String.valueOf(vocab.getIsVisible());
          model.addedByUser = String.valueOf(vocab.getAddedByUser());
          model.isAlreadyKnown = String.valueOf(vocab.getIsAlreadyKnow());
          return model;
        }
      case 6:
        {
          FuCourseEntity entity = (FuCourseEntity) o;
          Integer entityId = entity.getEntityId();
          String entityType = entity.getEntityType();
          return new Pair<>(entityId, entityType);
        }
      case 7:
        return ((StudyCard) o).id;
      case 8:
        {
          // Unboxing a null Integer here throws NullPointerException; the two progress sizes are
          // fixed whatever the value is.
          int value = (Integer) o;
          ProgressBar2 config = new ProgressBar2(value);
          config.progressX = 100.0F;
          config.progressY = 20.0F;
          return config;
        }
      case 9:
        return GameItemsBuilder.rfrCaptionCount((List) o);
      case 10:
        return ((FDefinition) o).getPk();
      default:
        return Observable.fromIterable((List) o);
    }
  }
}
