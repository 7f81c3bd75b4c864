/*
 * Builds FuProgress rows from two network progress shapes, setting only one of the content,
 * flashcard or course keys per row, depending on which method is called. ProgressModel carries a
 * string id that is parsed and also supplies mastered. ProgressItemResponseModel carries a numeric
 * id and supplies only learned and strength. The list methods run a single-item mapper over every
 * element and block until the whole list is built, so callers get the result synchronously.
 */
package com.galvenor.fluentu.db.mapping;

import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.net.models.ProgressItemResponseModel;
import com.galvenor.fluentu.net.models.ProgressModel;

import io.reactivex.Observable;

import java.util.List;

public class ProgressMapping {
    public static FuProgress mappingProgress(ProgressModel progressModel) {
        FuProgress model = new FuProgress();
        // Integer.valueOf throws NumberFormatException unless the id is decimal integer text, e.g.
        // "42" maps to 42 but "" throws.
        model.setContent(Integer.valueOf(progressModel.getId()));
        model.setMastered(progressModel.getMastered());
        model.setLearned(progressModel.getLearned());
        model.setStrength(progressModel.getStrength());
        return model;
    }

    public static FuProgress mappingContentProgress(ProgressItemResponseModel progressModel) {
        FuProgress model = new FuProgress();
        // The id is narrowed to int by a cast, and mastered is not set from this response shape.
        model.setContent((int) progressModel.getId());
        model.setLearned((float) progressModel.getLearned());
        model.setStrength((float) progressModel.getStrength());
        return model;
    }

    public static FuProgress mappingFlashcardProgress(ProgressItemResponseModel progressModel) {
        FuProgress model = new FuProgress();
        model.setFlashcard((int) progressModel.getId());
        model.setLearned((float) progressModel.getLearned());
        model.setStrength((float) progressModel.getStrength());
        return model;
    }

    /**
     * The id goes into the course key, the same field mappingCourseProgress fills from a
     * ProgressModel.
     */
    public static FuProgress mappingUserPlaylistProgress(ProgressItemResponseModel progressModel) {
        FuProgress model = new FuProgress();
        model.setCourse((int) progressModel.getId());
        model.setLearned((float) progressModel.getLearned());
        model.setStrength((float) progressModel.getStrength());
        return model;
    }

    public static FuProgress mappingCourseProgress(ProgressModel progressModel) {
        FuProgress model = new FuProgress();
        model.setCourse(Integer.valueOf(progressModel.getId()));
        model.setMastered(progressModel.getMastered());
        model.setLearned(progressModel.getLearned());
        model.setStrength(progressModel.getStrength());
        return model;
    }

    /**
     * toList gathers the mapped rows into one list and blockingSingle waits for it; an empty input
     * gives an empty list.
     */
    public static List<FuProgress> mappingProgressList(List<ProgressModel> progressModels) {
        return Observable.fromIterable(progressModels)
                .map(ProgressMapping::mappingProgress)
                .toList()
                .toObservable()
                .blockingSingle();
    }

    public static List<FuProgress> mappingCourseProgressList(List<ProgressModel> progressModels) {
        return Observable.fromIterable(progressModels)
                .map(ProgressMapping::mappingCourseProgress)
                .toList()
                .toObservable()
                .blockingSingle();
    }

}
