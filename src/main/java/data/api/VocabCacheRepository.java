/*
 * Vocabulary cache contract, mostly keyed by flashcard id. Saving, updating, removing and presence
 * checks each emit a Boolean; loading emits word lists; filterVocab narrows words by the given
 * dialog word states; opening a session is a Completable.
 */
package data.api;

import io.reactivex.Observable;
import app.study.DialogWordsState;

import com.galvenor.fluentu.interactors.model.VocabWord;

import io.reactivex.Completable;

import java.util.List;

public interface VocabCacheRepository
{
    Observable<Boolean> updateVocab(long flashcardId);

    Observable<Boolean> isOnline();

    Observable<List<VocabWord>> loadCachedVocab();

    Observable<List<VocabWord>> getCachedVocab();

    Observable<Boolean> saveVocab(long flashcardId);

    Observable<List<VocabWord>> filterVocab(List<DialogWordsState> wordStates);

    Completable openVocabSession(long flashcardId);

    Observable<Boolean> isCached(long flashcardId);

    Observable<Boolean> removeVocab(long flashcardId);
}
