/*
 * Rx consumer. Action 0 turns a stored progress record into a progress status on the flashcard
 * view; any other action shows the vocab captions and a title built from a string resource and the
 * flashcard name.
 */
package flashcard.callbacks;

import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.db.dao.FuProgress;

import app.content.ContentView;

import java.util.List;

public final class ProgressConsumer implements Consumer {

  public final FlashcardPresenter presenter;
  public final int action;

  public ProgressConsumer(FlashcardPresenter presenter, int action) {
    this.action = action;
    this.presenter = presenter;
  }

  @Override
  public void accept(Object  o) {
    switch (action) {
      case 0:
        FuProgress result = (FuProgress) o;
        // Checked before the null tests, so the lock flag reaches the view even when no progress
        // exists; it reads the DAO on the calling thread.
        boolean locked = presenter.isFlashcardLocked();
        float strength = 0;
        if (result != null && presenter.view != null) {
          float learned = result.getLearned() == null ? 0 : result.getLearned().floatValue();
          if (result.getStrength() != null) {
            strength = result.getStrength();
          }
          // a fully learned card shows its strength instead
          float progressValue = learned == 100 ? strength : learned;
          // Learned 100 with strength 100 gives status 3, learned 100 with strength 60 gives
          // status 2 with value 60, and learned 45 gives status 1 with value 45.
          if (learned == 100) {
            boolean strengthCompleted = strength == 100;
            int status = strengthCompleted ? 3 : 2;
            presenter.view.showProgress(status, (int) progressValue, locked);
          } else {
            presenter.view.showProgress(1, (int) progressValue, locked);
          }
        } else {
          if (presenter.view != null) {
            // With no record yet, the view shows status 1 at 0.
            presenter.view.showProgress(1, 0, locked);
          }
        }
        return;
      default:
        List words = (List) o;
        ContentView view = presenter.view;
        List filtered = words;
        // Captions get the full word count but, when previewOnly is false and there are more than
        // five words, only the first five words.
        if (!presenter.previewOnly && filtered.size() > 5) {
          filtered = words.subList(0, 5);
        }
        view.showCaptions(words.size(), filtered);

        presenter.view.showTitle(presenter.context.getString(
              2131886884, presenter.daoSession.get().getFuFlashcardDao().load(
          presenter.flashcardId).getName()));
        return;
    }
  }
}
