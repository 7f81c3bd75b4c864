package app.sync;

import io.reactivex.functions.Function;
import app.mapping.FlashcardWordFactory;

import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuFlashcardWord;

/**
 * Adds a word to a flashcard set, raising its count and marking it for offline sync.
 */
public final class FlashcardWordAdder implements Function {
    public final long wordPk;
    public final FlashcardSync owner;

    public FlashcardWordAdder(FlashcardSync flashcardSync, long j) {
        this.owner = flashcardSync;
        this.wordPk = j;
    }

    @Override
    public final Object apply(Object obj) {
        FlashcardSync flashcardSync = this.owner;
        long j = this.wordPk;
        Long l = (Long) obj;
        // Assumes the set exists; a missing row throws on the count read below.
        FuFlashcard load = flashcardSync.daoProvider.get().getFuFlashcardDao().load(l);
        load.setWordsCount(Integer.valueOf(load.getWordsCount().intValue() + 1));
        FuFlashcardWord create = FlashcardWordFactory.create(load.getPk(), j, load.getPublishDate());
        flashcardSync.daoProvider.get().getFuFlashcardWordDao().insert(create);
        // The updated count is saved after the word row is inserted, then the set is queued for
        // offline sync.
        flashcardSync.daoProvider.get().getFuFlashcardDao().insertOrReplace(load);
        flashcardSync.saveFlashcardOffline(load.getPk());
        return Boolean.TRUE;
    }
}
