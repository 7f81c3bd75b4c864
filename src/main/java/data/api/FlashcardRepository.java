/*
 * Flashcard storage contract keyed by content and flashcard ids. Most reads and updates are
 * observables, many of them emitting Boolean results; opening a session is a Completable, and
 * findFlashcards returns an untyped Observable.
 */
package data.api;

import io.reactivex.Observable;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.interactors.model.VocabWord;

import io.reactivex.Completable;

import java.util.List;

public interface FlashcardRepository
{
    Observable<List<VocabWord>> getFlashcards(long contentId);

    Observable<Boolean> markFlashcardDone(long flashcardId, long contentId);

    Observable<Boolean> syncFlashcards();

    Observable<Boolean> isDeckEmpty();

    Observable<List<FuFlashcard>> loadFlashcards();

    Completable openFlashcardSession(long wordId, long contentId);

    Observable findFlashcards(long flashcardId, String query);
}
