/*
 * Contract for building progress values and continue-learning flags as RxJava Observables, keyed
 * by course, content, flashcard set or user ids. The interface fixes only the signatures, so how
 * many values each Observable emits, on which thread and on what errors is left to each
 * implementation.
 */
package com.galvenor.fluentu.ui.learn_progress;

import com.galvenor.fluentu.db.dao.FuProgress;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ILearnProgressUtil {
    Observable<ContentProgress> buildCourseProgress(long courseId);
    Observable<ContentProgress> buildContentProgress(long contentId, boolean withDefinitionsCtrl);
    Observable<ContentProgress> buildAddedVocabContentProgress(long contentId, long userId,
                                                               boolean withDefinitionsCtrl);
    Observable<ContentProgress> buildFlashcardProgress(long setId);

    /**
     * Unlike the other builders, this one takes FuProgress rows the caller has already loaded,
     * plus a content id, instead of looking rows up by id alone.
     */
    Observable<ContentProgress> buildCourseProgressForContent(List<FuProgress> list, long contentId);

    Observable<Boolean> myVocabContinueLearningObservable(long userId);
    Observable<Boolean> flashcardContinueLearningObservable(long flashcardSetId);

    Observable<Boolean> contentContinueLearningObservable(long courseId, long contentId,
                                                          boolean withDefinitionsCtrl);

    Observable<Boolean> contentVocabContinueLearningObservable(long contentId, long userId);

    /**
     * Emits maps from Long keys to Integer values for one user and a list of definition ids.
     */
    Observable<Map<Long, Integer>> definitionsProgressDataObservable(long userId, List<Long> definitionIds);
}
