/*
 * Adds one word to a flashcard inside an Rx chain. Given a flashcard id, it loads the flashcard,
 * raises its word count, inserts a FuFlashcardWord linking the flashcard pk, the captured word pk
 * and the flashcard's publish date, writes the flashcard back, marks it for offline saving and
 * returns TRUE.
 */
package app.sync;

import io.reactivex.functions.Function;
import app.mapping.FlashcardWordFactory;

import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuFlashcardWord;

public final class FlashcardWordAdder implements Function {
    public final long wordPk;
    public final FlashcardSync owner;

    public FlashcardWordAdder(FlashcardSync flashcardSync, long wordPk) {
        this.owner = flashcardSync;
        this.wordPk = wordPk;
    }

    @Override
    public final Object apply(Object obj) {
        FlashcardSync flashcardSync = this.owner;
        long wordPk = this.wordPk;
        Long flashcardId = (Long) obj;
        // The id must name an existing flashcard with a non-null word count, because both are
        // dereferenced without checks.
        FuFlashcard flashcard = flashcardSync.daoProvider.get().getFuFlashcardDao().load(flashcardId);
        // The count goes up by one per call; for example, 4 becomes 5.
        flashcard.setWordsCount(Integer.valueOf(flashcard.getWordsCount().intValue() + 1));
        FuFlashcardWord flashcardWord = FlashcardWordFactory.create(flashcard.getPk(), wordPk, flashcard.getPublishDate());
        flashcardSync.daoProvider.get().getFuFlashcardWordDao().insert(flashcardWord);
        flashcardSync.daoProvider.get().getFuFlashcardDao().insertOrReplace(flashcard);
        flashcardSync.saveFlashcardOffline(flashcard.getPk());
        return Boolean.TRUE;
    }
}
