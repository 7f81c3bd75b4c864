/*
 * Removes one word from a flashcard set: it deletes the word row, lowers the set's stored word
 * count by one and then asks the owning sync object to save the set offline.
 */
package app.sync;

import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuFlashcardWord;

public final class FlashcardWordRemover implements Consumer {

    public final FlashcardSync flashcardSync;

    public final long flashcardId;

    public FlashcardWordRemover(FlashcardSync flashcardSync, long flashcardId) {
        this.flashcardSync = flashcardSync;
        this.flashcardId = flashcardId;
    }

    @Override
    public final void accept(Object obj) {
        FlashcardSync flashcardSync = this.flashcardSync;
        long flashcardId = this.flashcardId;
        FuFlashcardWord fuFlashcardWord = (FuFlashcardWord) obj;
        // Runs once per emitted word. The flashcard row for flashcardId must exist, because its
        // count is read right after the delete.
        flashcardSync.daoProvider.get().getFuFlashcardWordDao().delete(fuFlashcardWord);
        FuFlashcard flashcard = flashcardSync.daoProvider.get().getFuFlashcardDao().load(flashcardId);
        // never let the word count drop below zero
        flashcard.setWordsCount(Integer.valueOf(flashcard.getWordsCount().intValue() > 0 ? flashcard.getWordsCount().intValue() - 1 : 0));
        flashcardSync.daoProvider.get().getFuFlashcardDao().update(flashcard);
        flashcardSync.saveFlashcardOffline(flashcardId);
    }
}
