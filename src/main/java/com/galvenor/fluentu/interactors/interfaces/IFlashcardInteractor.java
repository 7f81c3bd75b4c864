/*
 * Declares flashcard operations as RxJava types: querying and syncing sets, loading a set's words
 * by id, creating a set with a first definition, and adding or removing words.
 */
package com.galvenor.fluentu.interactors.interfaces;

import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.interactors.model.VocabWord;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface IFlashcardInteractor {

    Observable<List<FuFlashcard>> queryUserFlashcards();

    Observable<List<VocabWord>> loadFlashcardWords(long id);

    Observable<Boolean> syncUserFlashcards();

    Observable<Boolean> syncFlashCards();

    /**
     * A Completable signals only completion or error and carries no value, unlike the
     * Boolean-emitting operations.
     */
    Completable removeWordFromOwnFlashcard(long flashId, long wordId);

    Observable<Boolean> createFlashcardSetAndAddDefinition(String name, long definitionId);

    Observable<Boolean> addWordToUserFlashcard(long definitionId, long keyboardId);
}
