/*
 * Builds a new FuFlashcardWord that links a flashcard id to a definition id, with the given date
 * added.
 */
package app.mapping;

import com.galvenor.fluentu.db.dao.FuFlashcardWord;

public final class FlashcardWordFactory {

    public static FuFlashcardWord create(long flashcardId, long definitionId, long dateAdded) {
        FuFlashcardWord flashcardWord = new FuFlashcardWord();
        flashcardWord.setFlashcard(flashcardId);
        flashcardWord.setDefinition(definitionId);
        flashcardWord.setDateAdded(dateAdded);
        // Each word built here gets ordering 1, whatever the flashcard already holds.
        flashcardWord.setOrdering(1);
        return flashcardWord;
    }

}
