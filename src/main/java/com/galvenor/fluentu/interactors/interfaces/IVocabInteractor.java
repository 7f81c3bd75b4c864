/*
 * Declares vocabulary and already-known word operations: adding, removing, checking membership,
 * syncing and loading word lists, mostly as RxJava streams. A few members return plain values
 * directly instead of a stream.
 */
package com.galvenor.fluentu.interactors.interfaces;

import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.inbetween_flow.model.DialogueModel;
import com.galvenor.fluentu.ui.wordlookup.WordItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface IVocabInteractor {

    Observable<Boolean> addDefinitionToVocab(long id, long contentId);

    Observable<Boolean> addDefinitionToAlreadyKnown(long id);

    Completable removeFromVocab(long id);

    /**
     * Declared as a raw Single, so callers get no compile-time type for the emitted value.
     */
    Single removeFromAlreadyKnown(long id);

    List<WordItem> getMappedDefinitions(WordViewModel word);

    Observable<Boolean> checkDefinitionAddedToVocab(long definitionId);

    Observable<Boolean> checkDefinitionAddedToAlreadyKnown(long definitionId);

    /**
     * Synchronous counterpart to the check streams, scoped to one content id. It returns a boxed
     * Boolean rather than a stream.
     */
    Boolean checkDefinitionInVocab(long contentId, long definitionId);

    Observable<List<VocabWord>> getVocabListForCaptions(List<DialogueModel> dialogueModels);

    Observable<Boolean> syncVocab();

    Observable<List<VocabWord>> loadUserVocabWords();

    Observable<List<VocabWord>> loadAlreadyKnownWords();

    Observable<List<VocabWord>> loadRFRVocabWords();

    /**
     * Returns a boxed Long directly rather than a stream.
     */
    Long getVocabCountForContent(long contentId);

    Observable<List<VocabWord>> loadContentVocab(long id);
}
