/*
 * Converts vocabulary entries between the network VocabModel, whose fields are strings, and the
 * FuVocab database row, whose fields are numbers. Null or empty strings become -1 for the ids and
 * the add date, and 0 for the visibility, added-by-user and already-known flags. The reverse
 * direction turns every number back into decimal text, so a stored -1 comes back as "-1" rather
 * than empty. The list methods map each element and block until the list is complete.
 */
package com.galvenor.fluentu.db.mapping;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.net.models.VocabModel;

import io.reactivex.Observable;

import java.util.List;

public class VocabMapper {

    /**
     * Fills the given row in place and returns it. The caller creates the row and sets the fields
     * not covered here, such as the user id.
     */
    public static FuVocab vocabMapping(VocabModel model, FuVocab vocab) {
        vocab.setContentId(!TextUtils.isEmpty(model.contentId) ? Long.parseLong(model.contentId) : -1L);
        vocab.setCaptionId(!TextUtils.isEmpty(model.captionId) ? Long.parseLong(model.captionId) : -1L);
        vocab.setDefinitionId(!TextUtils.isEmpty(model.definitionId) ? Long.parseLong(model.definitionId) : -1L);
        vocab.setAddDate(!TextUtils.isEmpty(model.dateAdded) ? Long.parseLong(model.dateAdded) : -1L);
        vocab.setIsVisible(!TextUtils.isEmpty(model.isVisible) ? Integer.parseInt(model.isVisible) : 0);
        vocab.setAddedByUser(!TextUtils.isEmpty(model.addedByUser) ? Integer.parseInt(model.addedByUser) : 0);
        vocab.setIsAlreadyKnow(!TextUtils.isEmpty(model.isAlreadyKnown) ? Integer.parseInt(model.isAlreadyKnown) : 0);
        return vocab;
    }

    /**
     * Builds a new model from the row, e.g. an add date of 1500 becomes "1500".
     */
    public static VocabModel vocabMapping(FuVocab model) {
        VocabModel vocab = new VocabModel();
        vocab.contentId = String.valueOf(model.getContentId());
        vocab.captionId = String.valueOf(model.getCaptionId());
        vocab.definitionId = String.valueOf(model.getDefinitionId());
        vocab.dateAdded = String.valueOf(model.getAddDate());
        vocab.dateAdded = String.valueOf(model.getAddDate());
        vocab.isVisible = String.valueOf(model.getIsVisible());
        vocab.addedByUser = String.valueOf(model.getAddedByUser());
        vocab.isAlreadyKnown = String.valueOf(model.getIsAlreadyKnow());
        return vocab;
    }

    /**
     * Each element gets a new row carrying the user id, widened to long, before the single-entry
     * mapper fills in the rest.
     */
    public static List<FuVocab> vocabMapping(List<VocabModel> models, int userId) {
        return Observable.fromIterable(models)
                .map((model) -> {
                    FuVocab vocab = new FuVocab();
                    vocab.setUserId((long) userId);
                    return vocabMapping(model, vocab);
                })
                .toList()
                .toObservable()
                .blockingSingle();
    }

    public static List<VocabModel> vocabFromDbMapping(List<FuVocab> fromModel) {
        return Observable.fromIterable(fromModel)
                .map(VocabMapper::vocabMapping)
                .toList()
                .toObservable()
                .blockingSingle();
    }
}
