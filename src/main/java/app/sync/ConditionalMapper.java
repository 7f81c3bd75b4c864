/*
 * Rx mapping step whose behaviour is picked by the type code. Type 0 turns the incoming string
 * into a deferred flashcard-list fetch on a FlashcardSync. Any other type sends a progress event
 * on an ObveNiaPresenter's event bus and starts the alternative-words sync. The stored interactor
 * must be the class that the chosen branch casts it to.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;


public final class ConditionalMapper implements Function {
  public final int type;
  public final SyncInteractorBase interactor;
  public final long firstTimestamp;
  public final long secondTimestamp;

  public ConditionalMapper(SyncInteractorBase interactor, long firstTimestamp, long secondTimestamp, int type) {
    this.type = type;
    this.interactor = interactor;
    this.firstTimestamp = firstTimestamp;
    this.secondTimestamp = secondTimestamp;
  }

  @Override public final Object apply(Object obj) {
    switch (this.type) {
      case 0:
        long first = this.firstTimestamp;
        long second = this.secondTimestamp;
        return Observable.defer(new FlashcardListFetcher((FlashcardSync) this.interactor, second,
                first, (String) obj));
      default:
        ObveNiaPresenter presenter = (ObveNiaPresenter) this.interactor;
        long firstSync = this.firstTimestamp;
        long secondSync = this.secondTimestamp;
        presenter.eventBus.send(new ProgressModel(64.0F, "syncAlternativeWords"));
        // Passes the later of the two timestamps; for example, 100 and 250 give 250.
        return presenter.alternativeWordsInteractor.syncAlternativeWords(firstSync < secondSync ? secondSync : firstSync);
    }
  }
}
