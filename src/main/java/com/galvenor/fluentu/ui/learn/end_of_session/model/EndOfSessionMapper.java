/*
 * Static mappers that build an EndOfSessionModel for the end-of-session screen. The source is a
 * content item, a flashcard, or one of two fixed sets that get only a type label and a title. Each
 * call creates and fills a new model, and no state is shared between calls.
 */
package com.galvenor.fluentu.ui.learn.end_of_session.model;

import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuFlashcard;

public class EndOfSessionMapper {

    public static EndOfSessionModel mapToViewModel(FContent content) {
        EndOfSessionModel model = new EndOfSessionModel();
        model.setId(content.getPk());
        // A null difficulty maps to level 0, so a missing difficulty looks the same as a real
        // level 0.
        model.setLevel(content.getDifficulty() != null ? content.getDifficulty().intValue() : 0);
        // Only "audio" and "video" set a label, and any other type leaves the content type unset.
        // A null type throws NullPointerException, because a String switch calls hashCode on its
        // value.
        switch (content.getContentType()) {
            case "audio":
                model.setContentType("Audio");
                break;
            case "video":
                model.setContentType("Video");
                break;
        }
        // The value from getDurationHMC fills the preview text.
        model.setPreviewText(content.getDurationHMC());
        model.setTitle(content.getTitleEng());

        return model;
    }

    public static EndOfSessionModel mapToViewModel(FuFlashcard flashcard) {
        final EndOfSessionModel model = new EndOfSessionModel();
        model.setId(flashcard.getPk());
        model.setContentType("Flashcard");
        model.setLevel(flashcard.getDifficulty() != null ? flashcard.getDifficulty().intValue() : 0);
        model.setTitle(flashcard.getName());

        return model;
    }

    /**
     * Fixed entries get only a label and a title, and their id and level stay at the model
     * defaults.
     */
    public static EndOfSessionModel mapMyVocabToViewModel() {
        final EndOfSessionModel model = new EndOfSessionModel();
        model.setContentType("My Vocab");
        model.setTitle("My Vocab");

        return model;
    }

    public static EndOfSessionModel mapRFRsetToViewModel() {
        final EndOfSessionModel model = new EndOfSessionModel();
        model.setContentType("Ready For Review");
        model.setTitle("Ready For Review");

        return model;
    }
}
